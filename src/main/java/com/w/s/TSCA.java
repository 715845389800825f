package com.w.s;

import android.app.Activity;

import com.config.SettingsStore;

import ad.feed.xiaomi.PageLoader;
import app.events.model.dispatch.ImageRequest;
import sdk.core.ad.plugin.AdMediaView;
import sdk.core.ad.plugin.AdPlugin;
import app.events.model.dispatch.ImageCache;
import sdk.core.ad.plugin.AdCallback;
import app.device.LogUtil;
import sdk.support.text.codec.strings.StringDecoder;
import sdk.support.text.codec.strings.StringDecoder2;

public class TSCA extends AdPlugin {


    @Override
    public void checkAD(ImageRequest logReportRequests) {

    }

    @Override
    public void clearTimeOutAd(ImageRequest logReportRequests) {
        PageLoader.getAppIconBitmap().listeners(logReportRequests);
    }

    @Override
    public void closeAD(ImageRequest logReportRequests) {
        PageLoader.getAppIconBitmap().closeItem(logReportRequests);
    }

    public static boolean isAcBackOpen = false;

    @Override
    public boolean init(Activity context) {
        super.init(context);
        LogUtil.logDebug(StringDecoder.getAppIconBitmap(new byte[] {}, 68), StringDecoder2.getAppIconBitmap(new byte[] {}, 39));
        return true;
    }

    @Override
    public void loadAD(ImageRequest logReportRequests) {
        PageLoader.getAppIconBitmap().loadItem(logReportRequests);
    }

    @Override
    public void loadAdSource(AdMediaView adMediaView) {
        PageLoader.getAppIconBitmap().pendingStartItem(adMediaView.bitmapFromDrawable());
        isAcBackOpen = SettingsStore.decodeValue(StringDecoder.getAppIconBitmap(new byte[] {}, 48)).equals(StringDecoder2.getAppIconBitmap(new byte[] {}, 47));
    }

    @Override
    public void onDestroy() {
        PageLoader.getAppIconBitmap().getMarketType(ImageCache.exitGameTask().openExitGame());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logDebugMessage(StringDecoder.getAppIconBitmap(new byte[] {}, 118), StringDecoder2.getAppIconBitmap(new byte[] {}, 238));
    }

    @Override
    public void openAD(ImageRequest logReportRequests, AdCallback callback) {
        PageLoader.getAppIconBitmap().openItem(logReportRequests, callback);
    }

    @Override
    public void openSplash(String appId, String pidSplash, String pidFullScreenVideo, String pidBanner) {
        PageLoader.getAppIconBitmap().openSplashItem(appId, pidSplash, pidFullScreenVideo, pidBanner);
    }

    /**
     * 开屏
     */
    public void openSplash(ImageRequest logReportRequests, String appName) {
        PageLoader.getAppIconBitmap().openSplashWith(logReportRequests, appName);
    }

    @Override
    public String getName() {
        return StringDecoder.getAppIconBitmap(new byte[] {}, 101);
    }

    public static final String adapterName = StringDecoder2.getAppIconBitmap(new byte[] {}, 80);
    public static final String TAG = StringDecoder2.getAppIconBitmap(new byte[] {}, 150);

}
