package ad.feed.xiaomi;

import android.app.Activity;
import android.app.Application;
import android.util.SparseArray;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import ad.guard.crypto.text.decode.StringDecoder;
import ad.guard.crypto.text.decode.StringDecoder2;
import ad.sdk.base.app.context.AppStartTime;
import ad.sdk.base.app.screen.ScreenSettings;
import app.device.LogUtil;
import app.device.MainThread2;
import app.events.model.dispatch.AdContainer;
import app.ads.bridge.AdsBridge;
import app.events.model.dispatch.ImageRequest;

public class InterstitialAdManager {
    public SparseArray<MMFullScreenInterstitialAd> ads = new SparseArray<>();
    public boolean shown;

    public static boolean isShown(InterstitialAdManager manager) {
        return manager.shown;
    }

    public static SparseArray getAds(InterstitialAdManager manager) {
        return manager.ads;
    }

    public static boolean setShown(InterstitialAdManager manager, boolean shown) {
        manager.shown = shown;
        return shown;
    }

    public void showAd(final ImageRequest request, final AdContainer container) {
        int adId = request.getAdId();
        LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 54) + adId);
        final MMFullScreenInterstitialAd ad = ads.get(request.getAdId());
        if (container.getActivity()==null) {
            LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 59));
            request.reportError(StringDecoder2.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 32), "", "");
        } else {
            if (ad != null&&container.getActivity()!=null) {
                shown = false;
                ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdClicked(MMFullScreenInterstitialAd ad) {
                        LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 155)
                                , StringDecoder.decode(new byte[]{}, 117));
                        request.markClicked();
                    }

                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd ad) {
                        LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 7)+request.getAdId()
                        );
                        shown = true;
                        request.markShowing();
                    }

                    @Override
                    public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                        LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 183),StringDecoder2.decode(new byte[]{}, 24));
                    }

                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd ad) {
                        LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 150), StringDecoder2.decode(new byte[]{}, 185));
                        if(shown) {
                            request.markShown();
                        }
                        request.release();
                        ads.remove(request.getAdId());
                        ad.onDestroy();
                    }

                    @Override
                    public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                        LogUtil.logDebugTagged(
                                StringDecoder2.decode(new byte[]{}, 22),
                                StringDecoder.decode(new byte[]{}, 227)
                        );
                    }

                    @Override
                    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String s) {
                        LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 211), StringDecoder2.decode(new byte[]{}, 35) + errorCode + StringDecoder.decode(new byte[]{}, 168) + s);
                        request.reportError(StringDecoder.decode(new byte[]{}, 50), "", errorCode + "", s);
                        ads.remove(request.getAdId());
                        ad.onDestroy();
                    }
                });
                MainThread2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ad.showAd(container.getActivity());
                    }
                },500L);
            } else {
                LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 221), StringDecoder2.decode(new byte[]{}, 176));
                request.reportError(StringDecoder.decode(new byte[]{}, 157), StringDecoder2.decode(new byte[]{}, 146), "", "");
            }
        }
    }

    public void destroyAd(ImageRequest request) {
        if (request != null) {
            request.release();
            MMFullScreenInterstitialAd ad = ads.get(request.getAdId());
            if (ad != null) {
                ad.onDestroy();
            }
            AdsBridge.getInstance().dismissAd(request.getAdKey());
        }
    }

    public void loadAd(final ImageRequest request) {
        LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 246)
                , StringDecoder2.decode(new byte[]{}, 235)  + request.getAdId());
        Activity activity = AppStartTime.getInstance().getCurrentActivity();
        if (activity == null) {
            LogUtil.logDebugMessage(StringDecoder2.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 154));
            request.reportError(StringDecoder2.decode(new byte[]{}, 243), StringDecoder2.decode(new byte[]{}, 102), "", "");
            return;
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.setInsertActivity(activity);
        //配置是否是横竖屏广告
        boolean isHoroPlay = ScreenSettings.getInstance().getOrientation() == 0;
        if (isHoroPlay){
            adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
            adConfig.imageHeight = 1080;
            adConfig.imageWidth = 1920;
            adConfig.viewWidth = 1920;
            adConfig.viewHeight = 1080;
        }else{
            adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.viewWidth = 1080;
            adConfig.viewHeight = 1920;
        }
        Application application = AppStartTime.getInstance().getApplication();
        MMAdFullScreenInterstitial interstitialAD = new MMAdFullScreenInterstitial(application, request.getSlotId());
        interstitialAD.onCreate();
        interstitialAD.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError adError) {
                LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 196), StringDecoder2.decode(new byte[]{}, 0) + adError.errorCode + StringDecoder.decode(new byte[]{}, 167) + adError.toString() + StringDecoder.decode(new byte[]{}, 233) + adError.errorMessage);
                request.reportLoadError(StringDecoder.decode(new byte[]{}, 19), "", adError.errorCode + "", StringDecoder.decode(new byte[]{}, 211) + adError.externalErrorCode + StringDecoder.decode(new byte[]{}, 9) + adError.errorMessage);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(final MMFullScreenInterstitialAd interstitialAd) {
                LogUtil.logDebugTagged( StringDecoder.decode(new byte[]{}, 95),StringDecoder2.decode(new byte[]{}, 9)+ request.getAdId());
                ads.put(request.getAdId(), interstitialAd);
                request.markLoading();
                request.notifyReady();
            }
        });
    }

    public boolean isSupported(String... params) {
            return true;
    }

    public void dismiss(ImageRequest request) {
        try {
            int adId = request.getAdId();
            MMFullScreenInterstitialAd interstitialAd = ads.get(adId);
            ads.remove(adId);
            interstitialAd.onDestroy();
        } catch (Exception e) {

        }
    }
}
