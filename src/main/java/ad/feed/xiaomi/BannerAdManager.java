package ad.feed.xiaomi;

import android.app.Activity;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

import app.events.model.dispatch.ImageRequest;
import ad.core.model.request.TaskRegistry;
import app.ads.bridge.AdsBridge;
import ad.core.sdk.base.device.AdSizeInfo;
import ad.core.sdk.base.device.MainThreadPoster2;
import ad.core.sdk.base.device.PluginRegistry;
import ad.core.sdk.base.device.Logger2;
import ad.core.sdk.base.ui.DisplayUtils;
import ad.core.sdk.base.ui.ViewUtils;
import ad.res.text.codec.impl.StringPool;
import ad.res.text.codec.impl.StringPool2;

public class BannerAdManager {


    // smaller side of the screen size reported by the device info
    public int bannerLimit;

    public SparseArray<MMAdBanner> banners = new SparseArray<>();
    public SparseArray<FrameLayout> layouts = new SparseArray<>();
    public SparseArray<ImageRequest> holders = new SparseArray<>();

    public boolean init(String... args) {

        AdSizeInfo info = PluginRegistry.AdSizeProvider(AdsBridge.getInstance().getApplication());

        bannerLimit = info.getWidth();

        int sh = info.getHeight();

        if(bannerLimit > sh){
            bannerLimit = sh;
        }

        return true;
    }


    public int delayMillis = 0;

    public final void showBanner(ImageRequest request, MMBannerAd ad) {

        ad.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                request.onShown();

                for(int i=0; i < holders.size(); i++){
                    int r = holders.keyAt(i);
                    ImageRequest holder = holders.get(r);

                    if(holder.getId() == request.getId()){
                        String logContent = StringPool.decode(new byte[]{}, 93) + r;
                        Logger2.info(StringPool.decode(new byte[]{}, 244), logContent);
                        registerHolder(holder);
                    }
                }

                holders.clear();

                request.onFinished();
            }

            @Override
            public void onAdDismissed() {
                Logger2.info(StringPool.decode(new byte[]{}, 105), StringPool.decode(new byte[]{}, 218));
                request.release();
            }

            @Override
            public void onAdClicked() {
                Logger2.info(StringPool2.decode(new byte[]{}, 197), StringPool2.decode(new byte[]{}, 26));
                request.onClick();
            }

            @Override
            public void onAdRenderFail(int code, String message) {
                Logger2.error(StringPool.decode(new byte[]{}, 220), StringPool.decode(new byte[]{}, 34));
                request.reportFailure(StringPool.decode(new byte[]{}, 242), "", code + "", message);
                request.release();
            }
        });
    }

    public void registerHolder(ImageRequest request) {

        clearAll();

        if(request != null) {

            MMAdBanner banner = banners.get(request.getId());
            if (banner != null) {
                banners.remove(request.getId());
            }

            holders.put(request.getId(), request);
            request.release();
        }
    }

    public void loadBanner(final ImageRequest request, TaskRegistry registry) {

        final Activity context = registry.getActivity();

        if(context == null){
            Logger2.error(StringPool2.decode(new byte[]{}, 171), StringPool.decode(new byte[]{}, 179));
            request.reportFailure(StringPool.decode(new byte[]{}, 202), StringPool2.decode(new byte[]{}, 254), "", "");
            return;
        }

        Logger2.info(StringPool2.decode(new byte[]{}, 1), StringPool2.decode(new byte[]{}, 116));

        MMAdConfig config = new MMAdConfig();
        final FrameLayout bannerContainer = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        bannerContainer.setLayoutParams(layoutParams);
        registry.addView(bannerContainer, StringPool.decode(new byte[]{}, 227));

        config.supportDeeplink = true;
        config.imageWidth = 640;
        config.imageHeight = 100;
        config.viewWidth = DisplayUtils.bitmapFromDrawable(context, bannerLimit);
        config.viewHeight = config.viewWidth * 54 / 360;
        config.setBannerContainer(bannerContainer);
        config.setBannerActivity(context);

        MMAdBanner banner = new MMAdBanner(context, request.getPlacement());
        banner.onCreate();

        banner.load(config, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                request.onLoaded();

                if (request.getState() == ImageRequest.STATE_REQUESTED) {
                    if (ads != null && ads.size() > 0) {
                        Logger2.info(StringPool.decode(new byte[]{}, 45), StringPool2.decode(new byte[]{}, 86));
                        showLoadedAd(BannerAdManager.this, request, ads.get(0));
                    } else {
                        Logger2.error(StringPool2.decode(new byte[]{}, 32), StringPool2.decode(new byte[]{}, 48));
                        request.reportFailure(StringPool.decode(new byte[]{}, 206), StringPool.decode(new byte[]{}, 151), "", "");
                    }
                } else {
                    request.reportFailure(StringPool.decode(new byte[]{}, 254), StringPool.decode(new byte[]{}, 206), "", "");
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {

                String logContent = StringPool.decode(new byte[]{}, 255) + error.errorCode + StringPool2.decode(new byte[]{}, 67)
                        + error.externalErrorCode + StringPool.decode(new byte[]{}, 38) + error.errorMessage;
                Logger2.error(StringPool.decode(new byte[]{}, 75), logContent);
                request.reportFailure(StringPool.decode(new byte[]{}, 233), "", error.errorCode + "", StringPool2.decode(new byte[]{}, 153) + error.externalErrorCode + StringPool.decode(new byte[]{}, 195) + error.errorMessage);
            }
        });

        banners.put(request.getId(), banner);
        layouts.put(request.getId(), bannerContainer);
    }

    public static void showLoadedAd(BannerAdManager manager, ImageRequest holder, MMBannerAd ad) {
        manager.showBanner(holder, ad);
    }

    public static SparseArray getHolders(BannerAdManager manager) {
        return manager.holders;
    }

    public void loadBannerDelayed(final ImageRequest request, final TaskRegistry registry) {
        Logger2.info(StringPool.decode(new byte[]{}, 15), StringPool2.decode(new byte[]{}, 4));
        MainThreadPoster2.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBanner(request, registry);
            }
        }, delayMillis);
    }

    public void removeHolder(ImageRequest request) {
        try {
            int id = request.getId();
            banners.remove(id);

            FrameLayout layout = layouts.get(id);
            if (layout != null) {
                ViewUtils.removeFromParent(layout);
                layouts.remove(id);
            }

            holders.remove(id);

        } catch (Exception ignored) {
        }
    }

    public void recycleHolder(ImageRequest holder) {
        holder.onDestroy();
    }

    public void clearAll() {
        // iterate from the end so removals do not shift unvisited entries
        for (int i = banners.size() - 1; i >= 0; i--) {
            int adId = banners.keyAt(i);
            banners.remove(adId);

            FrameLayout layout = layouts.get(adId);
            if (layout != null) {
                ViewUtils.removeFromParent(layout);
                layouts.remove(adId);
            }
        }
    }
}
