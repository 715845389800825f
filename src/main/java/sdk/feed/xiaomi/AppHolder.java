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

    public int getMarketType;
    public boolean deviceId = false;
    public static AppHolder sessionToken;
    public String getAppIconBitmap = StringDecoder.decode(new byte[]{}, 51);

    public static AppHolder getInstance() {
        if (sessionToken == null) {
            sessionToken = new AppHolder();
        }
        return sessionToken;
    }

    public void getMarketType(String appId, final SuccessCallback callback) {

        if (deviceId) {

            if (callback != null) {
                callback.onSuccess();
            }
            LogUtil.logDebugTagged(SecondaryStringDecoder.decode(new byte[]{}, 51),
                    getAppIconBitmap + StringDecoder.decode(new byte[]{}, 34));
            return;
        }
        String apiAndDebug = getAppIconBitmap();
        boolean debug = DeviceInfo.getStoredCount() == 1;
        MIMOAdSdkConfig prameter = new MIMOAdSdkConfig.Builder()
                .setDebug(debug)
                .build();
        try {
            String config = new BaseAction.Builder(AdsBridge.getInstance().getApplication())
                    .action(SecondaryStringDecoder.decode(new byte[]{}, 85)).tagId("").triggerId("").build().mContent
                    .optString(StringDecoder.decode(new byte[]{}, 246));
            LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 158),
                    getAppIconBitmap + StringDecoder.decode(new byte[]{}, 230) + config);
        } catch (Exception e) {
            // the config is only logged, so a failure here is ignored
        }
        // a new init (again after a failed one) answers its callback once
        getMarketType = 0;
        MiMoNewSdk.init(AdsBridge.getInstance().getApplication(), appId, apiAndDebug, prameter, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                LogUtil.logDebugTagged(SecondaryStringDecoder.decode(new byte[]{}, 98),
                        deviceId(AppHolder.this) + StringDecoder.decode(new byte[]{}, 208));
                if (installDate(AppHolder.this) == 0) {
                    loaded(AppHolder.this);
                    sessionToken(AppHolder.this, true);
                    MainThread.getAppIconBitmap(new Runnable() {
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
                        deviceId(AppHolder.this) + SecondaryStringDecoder.decode(new byte[]{}, 46) + code);
                if (installDate(AppHolder.this) == 0) {
                    loaded(AppHolder.this);
                    sessionToken(AppHolder.this, false);
                    MainThread.getAppIconBitmap(new Runnable() {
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

    public static int loaded(AppHolder appHolder) {
        return appHolder.getMarketType++;
    }

    public static int installDate(AppHolder appHolder) {
        return appHolder.getMarketType;
    }

    public static boolean sessionToken(AppHolder appHolder, boolean z) {
        appHolder.deviceId = z;
        return z;
    }

    public static String deviceId(AppHolder appHolder) {
        return appHolder.getAppIconBitmap;
    }

    public boolean isEnabled() {
        return deviceId;
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    public String getAppIconBitmap() {
        try {
            final Context app = AdsBridge.getInstance().getApplication();
            PackageManager packageManager = app.getPackageManager();
            int flags = 0;
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(app.getPackageName(),
                    flags);
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }


}
