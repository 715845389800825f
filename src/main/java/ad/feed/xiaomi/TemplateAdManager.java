package ad.feed.xiaomi;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jh.cjdwjs.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

import app.events.model.dispatch.AdContainer;
import ad.events.model.dispatch.AdFloatManager;
import app.events.model.dispatch.ImageRequest;
import ad.events.model.slot.AdSlot;
import ad.events.model.slot.CacheEntry;
import ad.events.model.slot.LayoutInfo;
import app.ads.bridge.AdsBridge;
import app.device.LogUtil;
import ad.events.support.common.device.MainThreadPoster;
import ad.events.support.common.view.ViewRemover;
import ad.strings.codec.impl.core.StringDecoder;
import ad.strings.codec.impl.core.StringDecoder2;

public class TemplateAdManager {

    public SparseArray<AdSlot> holders = new SparseArray<>();

    public SparseArray<ViewGroup> containers = new SparseArray<>();
    // id of the request whose ad view was laid out last
    public int currentId = -2;
    public Activity activity;

    public void loadAdDelayed(final ImageRequest request) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                loadAd(request);
            }
        });
    }

    public void onAdReady(ImageRequest request, AdContainer adRequest) {

    }

    public final boolean isLandscapeAd(ImageRequest request) {
        String at = request.getAdType();
        int orientation = AdsBridge.getInstance().getCurrentActivity().getResources().getConfiguration().orientation;
        if (at.contains(StringDecoder2.decode(new byte[]{}, 213)) && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        }
        return false;
    }

    /**
     * 重新处理布局
     */
    public final void resizeLayout(ImageRequest request) {
        String key = request.getLayoutKey();
        if (!StringDecoder.decode(new byte[]{}, 71).equals(key)) {
            if (!isLandscapeAd(request)) {
                FrameLayout layout = AdFloatManager.getInstance().getLayout(key);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layout.setLayoutParams(params);
            }
        }
    }

    public final void removeContainer(ImageRequest request) {
        LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 172),
                StringDecoder.decode(new byte[]{}, 132));
        if (request != null) {
            ViewGroup container = containers.get(request.getId());
            ViewRemover.removeView(container);
            containers.remove(request.getId());
        }
    }

    public void removeAd(ImageRequest request) {
        try {
            int id = request.getId();
            holders.remove(id);
            containers.remove(id);
        } catch (Exception e) {

        }
    }

    // Shows the ad once its view has been laid out for a new request.
    public final void bindAdView(ImageRequest request, AdSlot ad) {
        ad.setLayoutCallback(new CacheEntry.LayoutCallback() {
            @Override
            public void onLayout(LayoutInfo info, List<View> views,
                                 FrameLayout.LayoutParams layoutParams) {
                LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 89),
                        StringDecoder2.decode(new byte[]{}, 90));
                if (currentId != request.getId()) {
                    resizeLayout(request);
                    currentId = request.getId();
                    ViewGroup container = (ViewGroup) info.getContainer();
                    containers.put(request.getId(), container);
                    showAd(request, container);
                }
            }
        });
    }

    public final void bindAd(final ImageRequest request, final MMTemplateAd ad) {

        request.addDismissListener(new ImageRequest.DismissListener() {

            @Override
            public void onDismiss() {
                if (request != null) {
                    containers.remove(request.getId());
                }
                if (ad != null) {
                    ad.destroy();
                }

            }
        });
    }

    public void clearHolder(final ImageRequest request) {
        removeContainer(request);
    }

    public final void loadAd(ImageRequest request) {
        activity = AdsBridge.getInstance().getCurrentActivity();
        if (activity == null) {
            LogUtil.logDebugMessage(StringDecoder2.decode(new byte[]{}, 218),
                    StringDecoder2.decode(new byte[]{}, 181));
            request.reportFailure(StringDecoder2.decode(new byte[]{}, 189),
                    StringDecoder2.decode(new byte[]{}, 228), "", "");
            return;
        }
        String ad = StringDecoder.decode(new byte[]{}, 77) + request.getAdUnitId();
        LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 226), ad);
        View view = activity.getLayoutInflater().inflate(R.layout.mi_template_msg, null, false);
        ViewGroup container = view.findViewById(R.id.yqf);
        //添加广告
        loadTemplate(activity, request, container);

    }

    public final void loadTemplate(final Activity activity, final ImageRequest request, final ViewGroup container) {
        LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 5),
                StringDecoder.decode(new byte[]{}, 163));
        MMAdTemplate mAdTemplate = new MMAdTemplate(activity, request.getAdUnitId());
        mAdTemplate.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.adCount = 1;
        container.setPadding(1, 1, 1, 1);
        adConfig.setTemplateContainer(container);
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                String msg = StringDecoder2.decode(new byte[]{}, 254) + mmAdError.errorCode + StringDecoder2.decode(new byte[]{}, 206)
                        + mmAdError.externalErrorCode + StringDecoder.decode(new byte[]{}, 92) + mmAdError.errorMessage;
                LogUtil.logDebugMessage(StringDecoder2.decode(new byte[]{}, 65), msg);
                request.report(StringDecoder.decode(new byte[]{}, 217), "", mmAdError.errorCode + "", StringDecoder.decode(new byte[]{}, 49)
                        + mmAdError.externalErrorCode + StringDecoder.decode(new byte[]{}, 3) + mmAdError.errorMessage);
                removeContainer(request);
            }

            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                request.markLoaded();
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 182),
                            StringDecoder.decode(new byte[]{}, 92));
                    request.report(StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 238), "", "");
                    return;
                }
                MMTemplateAd ad = list.get(0);
                AdSlot ad2 = new AdSlot(AdsBridge.getInstance().getApplication(), request);
                Bitmap logo = BitmapFactory.decodeResource(AdsBridge.getInstance().getApplication().getResources(), R.drawable.mi_adlogo);
                logo = logo.copy(Bitmap.Config.RGB_565, true);
                ad2.setLogo(logo);
                ad2.setAd(ad);
                ad2.setLayoutTag(StringDecoder.decode(new byte[]{}, 105));
                ad2.attachTo(container);
                holders.put(request.getId(), ad2);
                bindAd(request, ad);
                bindAdView(request, ad2);
                request.setSlot(ad2);
                String msg9 = StringDecoder.decode(new byte[]{}, 215) + request.getId();
                LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 74), msg9);
            }
        });
    }

    public boolean isEnabled(String... envIds) {
        return true;
    }

    public final void showAd(final ImageRequest request, ViewGroup container) {
        LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 247),
                StringDecoder.decode(new byte[]{}, 12));
        AdSlot slot = holders.get(request.getId());
        holders.remove(request.getId());
        MMTemplateAd ad = (MMTemplateAd) slot.getAd();
        ad.showAd(new MMTemplateAd.TemplateAdInteractionListener() {

            @Override
            public void onAdRenderFailed() {
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 75),
                        StringDecoder.decode(new byte[]{}, 80));
                request.reportFailure(StringDecoder.decode(new byte[]{}, 248),
                        StringDecoder.decode(new byte[]{}, 238), "", "");

            }

            @Override
            public void onAdClicked() {
                LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 164),
                        StringDecoder.decode(new byte[]{}, 106));
                request.recordClick();
            }

            @Override
            public void onAdLoaded() {
                LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 243),
                        StringDecoder.decode(new byte[]{}, 183));
            }

            @Override
            public void onAdShow() {
                LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 238),
                        StringDecoder.decode(new byte[]{}, 47));
            }

            @Override
            public void onAdDismissed() {
                LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 211),
                        StringDecoder.decode(new byte[]{}, 135));
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        AdFloatManager.getInstance().removeLayout(request.getOwnerKey());
                        request.dismiss();
                    }
                });
            }

            @Override
            public void onError(MMAdError mmAdError) {
                String msg = StringDecoder.decode(new byte[]{}, 49) + mmAdError.errorCode + StringDecoder2.decode(new byte[]{}, 81)
                        + mmAdError.externalErrorCode + StringDecoder.decode(new byte[]{}, 46) + mmAdError.errorMessage;
                LogUtil.logDebugMessage(StringDecoder2.decode(new byte[]{}, 27), msg);
                request.reportFailure(StringDecoder.decode(new byte[]{}, 121), "", mmAdError.errorCode + "", StringDecoder.decode(new byte[]{}, 51)
                        + mmAdError.externalErrorCode + StringDecoder2.decode(new byte[]{}, 86) + mmAdError.errorMessage);
            }
        });
    }
}
