package sdk.feed.xiaomi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.adstore.DeviceInfo;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.internal.track.BaseAction;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import app.ads.bridge.AdsBridge;
import app.device.LogUtil;
import app.device.MainThread;
import sdk.util.text.codec.strings.SecondaryStringDecoder;
import sdk.util.text.codec.strings.StringDecoder;

/**
 * Acts as an intermediate to Xiaomi's MiMo SDK initialization.
 */
public class AppHolder {

    public int callbackCount;
    public boolean initialized = false;
    public static AppHolder instance;
    public String tag = StringDecoder.decode(new byte[]{}, 51);

    public static AppHolder getInstance() {
        if (instance == null) {
            instance = new AppHolder();
        }
        return instance;
    }

    public void init(String appId, final SuccessCallback callback) {

        if (initialized) {

            if (callback != null) {
                callback.onSuccess();
            }
            LogUtil.logDebugTagged(SecondaryStringDecoder.decode(new byte[]{}, 51),
                    tag + StringDecoder.decode(new byte[]{}, 34));
            return;
        }
        String appName = getAppName();
        boolean debug = DeviceInfo.getStoredCount() == 1;
        MIMOAdSdkConfig sdkConfig = new MIMOAdSdkConfig.Builder()
                .setDebug(debug)
                .build();
        try {
            String config = new BaseAction.Builder(AdsBridge.getInstance().getApplication())
                    .action(SecondaryStringDecoder.decode(new byte[]{}, 85)).tagId("").triggerId("").build().mContent
                    .optString(StringDecoder.decode(new byte[]{}, 246));
            LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 158),
                    tag + StringDecoder.decode(new byte[]{}, 230) + config);
        } catch (Exception e) {
            // the config is only logged, so a failure here is ignored
        }
        // a new init (again after a failed one) answers its callback once
        callbackCount = 0;
        MiMoNewSdk.init(AdsBridge.getInstance().getApplication(), appId, appName, sdkConfig, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                LogUtil.logDebugTagged(SecondaryStringDecoder.decode(new byte[]{}, 98),
                        getTag(AppHolder.this) + StringDecoder.decode(new byte[]{}, 208));
                if (getCallbackCount(AppHolder.this) == 0) {
                    incrementCallbackCount(AppHolder.this);
                    setInitialized(AppHolder.this, true);
                    MainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 137),
                        getTag(AppHolder.this) + SecondaryStringDecoder.decode(new byte[]{}, 46) + code);
                if (getCallbackCount(AppHolder.this) == 0) {
                    incrementCallbackCount(AppHolder.this);
                    setInitialized(AppHolder.this, false);
                    MainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    });

                }
            }
        });

    }

    public static int incrementCallbackCount(AppHolder appHolder) {
        return appHolder.callbackCount++;
    }

    public static int getCallbackCount(AppHolder appHolder) {
        return appHolder.callbackCount;
    }

    public static boolean setInitialized(AppHolder appHolder, boolean initialized) {
        appHolder.initialized = initialized;
        return initialized;
    }

    public static String getTag(AppHolder appHolder) {
        return appHolder.tag;
    }

    public boolean isEnabled() {
        return initialized;
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    public String getAppName() {
        try {
            final Context app = AdsBridge.getInstance().getApplication();
            PackageManager packageManager = app.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(app.getPackageName(), 0);
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }


}
