package ad.feed.xiaomi;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import ad.core.api.splash.AdTracker;
import app.events.model.dispatch.ImageCache;
import app.events.model.dispatch.ImageRequest;
import ad.core.api.splash.TaskRegistry;
import app.ads.bridge.AdsBridge;
import ad.core.platform.runtime.config.RemoteConfig;
import app.device.LogUtil;
import ad.core.platform.tools.view.ViewUtil;
import ad.res.strings.table.codec.StringDecoder;
import ad.res.strings.table.codec.StringDecoder2;

public class AdInfo {
    public static AdInfo instance;
    public ImageRequest callback;
    public String logPrefix = StringDecoder.decode(new byte[]{}, 175);
    public String adUnitId;
    public FrameLayout splashContainer;

    public static AdInfo getInstance() {
        if (instance == null) {
            instance = new AdInfo();
        }
        return instance;
    }

    public static ImageRequest getCallback(AdInfo adInfo) {
        return adInfo.callback;
    }

    public static String getAdUnitId(AdInfo adInfo) {
        return adInfo.adUnitId;
    }

    public static void dismiss(AdInfo adInfo) {
        adInfo.dismiss();
    }

    public static String getLogPrefix(AdInfo adInfo) {
        return adInfo.logPrefix;
    }

    public final void dismiss() {
        if (this.callback != null) {
            AdTracker.getInstance().markDone(this.callback.getMarketType());
            this.callback.onDismissed();
        } else {
            ImageRequest.report(StringDecoder.decode(new byte[]{}, 187), ImageRequest.Slot.close, this.adUnitId);
        }
        ViewUtil.removeView(this.splashContainer);
    }

    public void attach(ImageRequest request) {
        this.callback = request;
        loadSplash(request.getAdUnitId(), null);
    }

    public final void loadSplash(String adUnitId, TaskRegistry taskRegistry) {
        Activity currentActivity = taskRegistry != null ? taskRegistry.getActivity() : AdsBridge.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            ImageRequest callback = this.callback;
            if (callback != null) {
                callback.onFailed(StringDecoder.decode(new byte[]{}, 110), StringDecoder2.decode(new byte[]{}, 247), "", "");
            } else {
                ImageRequest.report(StringDecoder.decode(new byte[]{}, 9), ImageRequest.Slot.fallback, this.adUnitId);
            }
            dismiss();
            return;
        }
        this.adUnitId = adUnitId;
        String logPrefixWithAdId = this.logPrefix + StringDecoder.decode(new byte[]{}, 217) + this.adUnitId;
        LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 148), logPrefixWithAdId);
        MMAdSplash mMAdSplash = new MMAdSplash(currentActivity, this.adUnitId);
        MMAdConfig mMAdConfig = new MMAdConfig();
        mMAdConfig.imageWidth = 1080;
        mMAdConfig.imageHeight = 1920;
        mMAdConfig.supportDeeplink = true;
        mMAdConfig.splashAdTimeOut = 6000;
        mMAdConfig.setSplashActivity(currentActivity);
        FrameLayout frameLayout = new FrameLayout(currentActivity);
        this.splashContainer = frameLayout;
        try {
            if (taskRegistry != null) {
                taskRegistry.createLayout(frameLayout, StringDecoder.decode(new byte[]{}, 253));
            } else {
                View createView = RemoteConfig.getInstance().createView(AdsBridge.getInstance().getContext(), false);
                if (createView != null) {
                    this.splashContainer.addView(createView, new FrameLayout.LayoutParams(-1, -1));
                }
                ImageCache.getInstance().getContainer(StringDecoder2.decode(new byte[]{}, 182)).addView(this.splashContainer, new ViewGroup.LayoutParams(-1, -1));
            }
            mMAdConfig.setSplashContainer(this.splashContainer);
            mMAdConfig.sloganColor = -1;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        String logPrefixWithAdId2 = this.logPrefix + StringDecoder2.decode(new byte[]{}, 249);
        LogUtil.logDebugMessage(StringDecoder2.decode(new byte[]{}, 247), logPrefixWithAdId2);
        mMAdSplash.load(mMAdConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdShow() {
                String prefixWithMessage = AdInfo.getLogPrefix(AdInfo.this)
                        + StringDecoder.decode(new byte[]{}, 3);
                LogUtil.logDebugMessage(StringDecoder2.decode(new byte[]{}, 0), prefixWithMessage);
                if (AdInfo.getCallback(AdInfo.this) != null) {
                    AdInfo.getCallback(AdInfo.this).onShown();
                    AdInfo.getCallback(AdInfo.this).onImpression();
                    return;
                }
                ImageRequest.report(StringDecoder2.decode(new byte[]{}, 66), ImageRequest.Slot.impression, AdInfo.getAdUnitId(AdInfo.this));
                ImageRequest.report(StringDecoder2.decode(new byte[]{}, 115), ImageRequest.Slot.show, AdInfo.getAdUnitId(AdInfo.this));
            }

            @Override
            public void onAdDismissed() {
                String prefixWithMessage = AdInfo.getLogPrefix(AdInfo.this)
                        + StringDecoder2.decode(new byte[]{}, 53);
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 188), prefixWithMessage);
                if (AdInfo.getCallback(AdInfo.this) != null) {
                    AdInfo.getCallback(AdInfo.this).onClosed();
                }
                AdInfo.dismiss(AdInfo.this);
            }

            @Override
            public void onAdSkip() {
                String prefixWithMessage = AdInfo.getLogPrefix(AdInfo.this)
                        + StringDecoder2.decode(new byte[]{}, 74);
                LogUtil.logDebugMessage(StringDecoder2.decode(new byte[]{}, 35), prefixWithMessage);
                if (AdInfo.getCallback(AdInfo.this) != null) {
                    AdInfo.getCallback(AdInfo.this).onClosed();
                }
                AdInfo.dismiss(AdInfo.this);
            }

            @Override
            public void onAdClicked() {
                String prefixWithMessage = AdInfo.getLogPrefix(AdInfo.this)
                        + StringDecoder.decode(new byte[]{}, 157);
                LogUtil.logDebugMessage(StringDecoder2.decode(new byte[]{}, 198), prefixWithMessage);
                if (AdInfo.getCallback(AdInfo.this) != null) {
                    AdInfo.getCallback(AdInfo.this).onClicked();
                    return;
                }
                ImageRequest.report(StringDecoder2.decode(new byte[]{}, 137), ImageRequest.Slot.tracking, AdInfo.getAdUnitId(AdInfo.this));
            }

            @Override
            public void onError(MMAdError mMAdError) {
                StringBuilder sb = new StringBuilder();
                sb.append(AdInfo.getLogPrefix(AdInfo.this));
                sb.append(StringDecoder.decode(new byte[]{}, 61));
                sb.append(mMAdError.errorCode);
                sb.append(StringDecoder.decode(new byte[]{}, 135));
                sb.append(mMAdError.externalErrorCode);
                sb.append(StringDecoder.decode(new byte[]{}, 94));
                sb.append(mMAdError.errorMessage);
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 121), sb.toString());
                if (AdInfo.getCallback(AdInfo.this) != null) {
                    ImageRequest callback = AdInfo.getCallback(AdInfo.this);
                    String str = StringDecoder.decode(new byte[]{}, 92);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(StringDecoder.decode(new byte[]{}, 241));
                    sb2.append(mMAdError.externalErrorCode);
                    sb2.append(StringDecoder.decode(new byte[]{}, 242));
                    sb2.append(mMAdError.errorMessage);
                    callback.onFailed(str, "", String.valueOf(mMAdError.errorCode), sb2.toString());
                } else {
                    ImageRequest.report(StringDecoder.decode(new byte[]{}, 251), ImageRequest.Slot.fallback, AdInfo.getAdUnitId(AdInfo.this));
                }
                AdInfo.dismiss(AdInfo.this);
            }
        });
    }

    public void load(ImageRequest request, TaskRegistry taskRegistry) {
        this.callback = request;
        loadSplash(request.getAdUnitId(), taskRegistry);
    }

    // No-op.
    public void release(ImageRequest request) {}

}
