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
    public void checkAD(ImageRequest request) {

    }

    @Override
    public void clearTimeOutAd(ImageRequest request) {
        PageLoader.getInstance().listeners(request);
    }

    @Override
    public void closeAD(ImageRequest request) {
        PageLoader.getInstance().closeItem(request);
    }

    public static boolean isAcBackOpen = false;

    @Override
    public boolean init(Activity context) {
        super.init(context);
        LogUtil.logDebug(StringDecoder.getAppIconBitmap(new byte[] {}, 68), StringDecoder2.getAppIconBitmap(new byte[] {}, 39));
        return true;
    }

    @Override
    public void loadAD(ImageRequest request) {
        PageLoader.getInstance().loadItem(request);
    }

    @Override
    public void loadAdSource(AdMediaView adMediaView) {
        PageLoader.getInstance().pendingStartItem(adMediaView.bitmapFromDrawable());
        isAcBackOpen = SettingsStore.decodeValue(StringDecoder.getAppIconBitmap(new byte[] {}, 48)).equals(StringDecoder2.getAppIconBitmap(new byte[] {}, 47));
    }

    @Override
    public void onDestroy() {
        PageLoader.getInstance().getMarketType(ImageCache.exitGameTask().openExitGame());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logDebugMessage(StringDecoder.getAppIconBitmap(new byte[] {}, 118), StringDecoder2.getAppIconBitmap(new byte[] {}, 238));
    }

    @Override
    public void openAD(ImageRequest request, AdCallback callback) {
        PageLoader.getInstance().openItem(request, callback);
    }

    @Override
    public void openSplash(String appId, String pidSplash, String pidFullScreenVideo, String pidBanner) {
        PageLoader.getInstance().openSplashItem(appId, pidSplash, pidFullScreenVideo, pidBanner);
    }

    /**
     * 开屏
     */
    public void openSplash(ImageRequest request, String appName) {
        PageLoader.getInstance().openSplashWith(request, appName);
    }

    @Override
    public String getName() {
        return StringDecoder.getAppIconBitmap(new byte[] {}, 101);
    }

    public static final String adapterName = StringDecoder2.getAppIconBitmap(new byte[] {}, 80);
    public static final String TAG = StringDecoder2.getAppIconBitmap(new byte[] {}, 150);

}
