package com.cyretro.unity;

import android.os.Handler;
import android.text.TextUtils;

import celb.utils.MLog;
import celb.utils.StringUtils;

import com.cyretro.sdk.AppLovinSdkConfiguration;
import com.unity3d.player.UnityPlayer;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import protect.strings.strings.decoder.decoder.StringDecoder;
import protect.strings.strings.decoder.decoder.StringDecoder2;

public class MaxUnityPlugin {
    private static final String TAG;

    private static String sSdkKey;

    private static String sUserIdToSet;
    private static MaxUnityAdManager sAdManager;
    private static boolean sIsPluginInitialized;
    private static boolean sIsSdkInitialized;
    private static final ScheduledThreadPoolExecutor sThreadPoolExecutor;

    public static void loadVariables() {
        if (isPluginInitialized()) {
            sAdManager.loadVariables();
        }
    }

    public static void setInterstitialExtraParameter(String adUnitIdentifier, String key, String value) {
        if (isPluginInitialized()) {
            sAdManager.setInterstitialExtraParameter(adUnitIdentifier, key, value);
        }
    }

    public static void setRewardedAdExtraParameter(String adUnitIdentifier, String key, String value) {
        if (isPluginInitialized()) {
            sAdManager.setRewardedAdExtraParameter(adUnitIdentifier, key, value);
        }
    }

    public static void trackEvent(String event, String parameters) {
        if (isPluginInitialized()) {
            sAdManager.trackEvent(event, parameters);
        }
    }

    public static void loadInterstitial(String adUnitIdentifier) {
        if (isPluginInitialized()) {
            sAdManager.loadInterstitial(adUnitIdentifier);
        }
    }

    public static boolean isInterstitialReady(String adUnitIdentifier) {
        if (!isPluginInitialized()) {
            return false;
        }
        return sAdManager.isInterstitialReady(adUnitIdentifier);
    }

    public static void showInterstitial(String adUnitIdentifier, String placement) {
        if (isPluginInitialized()) {
            sAdManager.showInterstitial(adUnitIdentifier, placement);
        }
    }

    public static void showInterstitial(String adUnitIdentifier, String placement, String customData) {
        if (isPluginInitialized()) {
            sAdManager.showInterstitial(adUnitIdentifier, StringUtils.isEmpty(customData) ? placement : placement + customData);
        }
    }

    public static void loadRewardedAd(String adUnitIdentifier) {
        if (isPluginInitialized()) {
            sAdManager.loadRewardedAd(adUnitIdentifier);
        }
    }

    public static boolean isRewardedAdReady(String adUnitIdentifier) {
        if (!isPluginInitialized()) {
            return false;
        }
        return sAdManager.isRewardedAdReady(adUnitIdentifier);
    }

    public static void showRewardedAd(String adUnitIdentifier, String placement) {
        if (isPluginInitialized()) {
            sAdManager.showRewardedAd(adUnitIdentifier, placement);
        }
    }

    public static void showRewardedAd(String adUnitIdentifier, String placement, String customData) {
        if (!isPluginInitialized()) {
            return;
        }
        if (StringUtils.isEmpty(customData)) {
            sAdManager.showRewardedAd(adUnitIdentifier.trim(), placement);
        } else {
            sAdManager.showRewardedAd(adUnitIdentifier.trim(), placement + customData);
        }
    }

    public void setBannerWidth(String adUnitId, int widthDp) {
        MLog.info(adUnitId, adUnitId);
    }

    public static void setBannerWidth(String adUnitId, float widthDp) {
        MLog.info(adUnitId, adUnitId);
    }

    public static void setBannerLocalExtraParameter(String adUnitId, String key, Object value) {
        MLog.info(adUnitId, key);
    }

    public static void setBannerBackgroundColor(String adUnitIdentifier, String hexColorCode) {
        if (isPluginInitialized()) {
            sAdManager.setBannerBackgroundColor(adUnitIdentifier, hexColorCode);
        }
    }

    public static void setBannerPlacement(String adUnitIdentifier, String placement) {
        if (isPluginInitialized()) {
            sAdManager.setBannerPlacement(adUnitIdentifier, placement);
        }
    }

    public static void setBannerExtraParameter(String adUnitIdentifier, String key, String value) {
        if (isPluginInitialized()) {
            sAdManager.setBannerExtraParameter(adUnitIdentifier, key, value);
        }
    }

    public static void setVerboseLogging(final boolean enabled) {
    }

    public static boolean isVerboseLoggingEnabled() {
        return true;
    }

    public static void setHasUserConsent(final boolean hasUserConsent) {
    }

    public static boolean hasUserConsent() {
        return false;
    }

    public static void setIsAgeRestrictedUser(final boolean isAgeRestrictedUser) {
    }

    public static boolean isAgeRestrictedUser() {
        return true;
    }

    public static void setDoNotSell(final boolean isDoNotSell) {
    }

    public static boolean isDoNotSell() {
        return true;
    }

    public static void setUserId(final String userId) {
    }

    public static void setSdkKey(final String sdkKey) {
        if (!TextUtils.isEmpty(sdkKey)) {
            maybeInitializePlugin();
            MaxUnityPlugin.sSdkKey = sdkKey;
        }
    }

    public static void initializeSdk() {
        maybeInitializePlugin();
        sAdManager.initializeSdkWithCompletionHandler(MaxUnityPlugin.sSdkKey, new MaxUnityAdManager.Listener() {
            @Override
            public void onSdkInitializationComplete(final AppLovinSdkConfiguration sdkConfiguration) {
            }

            public void onSdkInitializationComplete() {
                MaxUnityPlugin.sIsSdkInitialized = true;
            }
        });
    }

    public static void initializeSdk(final String userId) {
        maybeInitializePlugin();
        final JSONObject object = new JSONObject();
        JsonUtils.putString(object, StringDecoder2.decrypt(new byte[0], 173), StringDecoder.decrypt(new byte[0], 171));
        JsonUtils.putString(object, StringDecoder.decrypt(new byte[0], 58), StringDecoder.decrypt(new byte[0], 214));
        JsonUtils.putString(object, StringDecoder2.decrypt(new byte[0], 209), StringDecoder2.decrypt(new byte[0], 98));
        JsonUtils.putString(object, StringDecoder.decrypt(new byte[0], 172), String.valueOf(true));
        MaxUnityAdManager.forwardUnityEvent(object);
        sAdManager.initializeSdkWithCompletionHandler(MaxUnityPlugin.sSdkKey, new MaxUnityAdManager.Listener() {
            @Override
            public void onSdkInitializationComplete(final AppLovinSdkConfiguration sdkConfiguration) {
            }

            public void onSdkInitializationComplete() {
                MaxUnityPlugin.sIsSdkInitialized = true;
            }
        });
    }

    public static void initializeSdk(final String adUnitIdentifier, final String userID) {
        maybeInitializePlugin();
        sAdManager.initializeSdkWithCompletionHandler(MaxUnityPlugin.sSdkKey, new MaxUnityAdManager.Listener() {
            @Override
            public void onSdkInitializationComplete(final AppLovinSdkConfiguration sdkConfiguration) {
            }

            public void onSdkInitializationComplete() {
                MaxUnityPlugin.sIsSdkInitialized = true;
            }
        });
    }

    public static void initializeSdk(final String sdkKey, final String userId, final MaxUnityAdManager.BackgroundCallback callback) {
        maybeInitializePlugin();
        setSdkKey(sdkKey);
        final Handler handler = new Handler();
        // Forwards an initialization event to Unity after a short delay
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final JSONObject object = new JSONObject();
                JsonUtils.putString(object, StringDecoder2.decrypt(new byte[0], 32), StringDecoder2.decrypt(new byte[0], 49));
                JsonUtils.putString(object, StringDecoder2.decrypt(new byte[0], 226), StringDecoder.decrypt(new byte[0], 219));
                JsonUtils.putString(object, StringDecoder2.decrypt(new byte[0], 113), StringDecoder2.decrypt(new byte[0], 31));
                JsonUtils.putString(object, StringDecoder.decrypt(new byte[0], 122), String.valueOf(true));
                MaxUnityAdManager.forwardUnityEvent(object);
            }
        };
        handler.postDelayed(runnable, 1500L);
        sAdManager.initializeSdkWithCompletionHandler(MaxUnityPlugin.sSdkKey, new MaxUnityAdManager.Listener() {
            @Override
            public void onSdkInitializationComplete(final AppLovinSdkConfiguration sdkConfiguration) {
            }

            public void onSdkInitializationComplete() {
                MaxUnityPlugin.sIsSdkInitialized = true;
            }
        });
    }

    public static String getSdkConfiguration() {
        final JSONObject object = new JSONObject();
        JsonUtils.putString(object, StringDecoder2.decrypt(new byte[0], 226), StringDecoder.decrypt(new byte[0], 236));
        JsonUtils.putString(object, StringDecoder2.decrypt(new byte[0], 77), StringDecoder.decrypt(new byte[0], 18));
        JsonUtils.putString(object, StringDecoder2.decrypt(new byte[0], 136), String.valueOf(true));
        return object.toString();
    }

    public static void showMediationDebugger() {
    }


    public static void createBanner(final String adUnitIdentifier, final String bannerPosition) {
        if (isPluginInitialized()) {
            sAdManager.createBanner(adUnitIdentifier, bannerPosition);
        }
    }

    public static void showBanner(final String adUnitIdentifier) {
        if (isPluginInitialized()) {
            sAdManager.showBanner(adUnitIdentifier);
        }
    }

    public static void hideBanner(final String adUnitIdentifier) {
        if (isPluginInitialized()) {
            sAdManager.hideBanner(adUnitIdentifier);
        }
    }

    public static void destroyBanner(final String adUnitIdentifier) {
        if (isPluginInitialized()) {
            sAdManager.destroyBanner(adUnitIdentifier);
        }
    }

    public static void loadAppOpenAd(final String appOpenAdUnitIdentifier) {
        if (isPluginInitialized()) {
            sAdManager.loadAppOpenAd(appOpenAdUnitIdentifier.trim());
        }
    }

    public static boolean isAppOpenAdReady(final String adUnitIdentifier) {
        return false;
    }

    public static void showAppOpenAd(final String adUnitIdentifier, final String placement, final String customData) {
        maybeInitializePlugin();
        sAdManager.showAppOpenAd(adUnitIdentifier.trim(), placement, customData);
    }

    public static boolean getBoolean(final String keyName, final boolean defaultValue) {
        return true;
    }

    public static String getString(final String keyName, final String defaultValue) {
        return "";
    }

    public static boolean isTablet() {
        return false;
    }

    public static float getScreenDensity() {
        return 1.0f;
    }

    public static boolean isInitialized() {
        return isPluginInitialized() && sIsSdkInitialized;
    }

    private static boolean isPluginInitialized() {
        return sIsPluginInitialized;
    }

    public static void setMuted(final boolean muted) {
    }

    public static boolean isMuted() {
        return false;
    }

    public static String getAvailableMediatedNetworks() {
        final JSONArray jsonArray = new JSONArray();
        final JSONObject object = new JSONObject();
        JsonUtils.putString(object, StringDecoder2.decrypt(new byte[0], 3), StringDecoder.decrypt(new byte[0], 145));
        JsonUtils.putString(object, StringDecoder2.decrypt(new byte[0], 160), StringDecoder2.decrypt(new byte[0], 42));
        JsonUtils.putString(object, StringDecoder2.decrypt(new byte[0], 186), StringDecoder.decrypt(new byte[0], 180));
        JsonUtils.putString(object, StringDecoder.decrypt(new byte[0], 183), StringDecoder.decrypt(new byte[0], 174));
        jsonArray.put(object);
        return jsonArray.toString();
    }

    public static int getConsentDialogState() {
        return 1;
    }

    private static void maybeInitializePlugin() {
        if (!isPluginInitialized()) {
            sAdManager = new MaxUnityAdManager();
            sIsPluginInitialized = true;
        }
    }

    public static void forwardUnityEvent(final JSONObject eventProperties) {
        forwardUnityEvent(eventProperties, false);
    }

    private static void forwardUnityEvent(final JSONObject eventProperties, final boolean allMessages) {
        MaxUnityPlugin.sThreadPoolExecutor.execute(new Runnable() {
            @Override 
            public void run() {
                UnityPlayer.UnitySendMessage(StringDecoder.decrypt(new byte[0], 231), StringDecoder.decrypt(new byte[0], 117), eventProperties.toString());
            }
        });
    }

    static {
        TAG = StringDecoder.decrypt(new byte[0], 109);
        sThreadPoolExecutor = new ScheduledThreadPoolExecutor(3, new SdkThreadFactory());
    }

    public static class SdkThreadFactory implements ThreadFactory {
        private SdkThreadFactory() {
        }

        @Override 
        public Thread newThread(final Runnable r) {
            Thread thread = new Thread(r, StringDecoder2.decrypt(new byte[0], 91));
            thread.setDaemon(true);
            thread.setPriority(10);
            thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(final Thread t, final Throwable e) {
                }
            });
            return thread;
        }
    }
}
