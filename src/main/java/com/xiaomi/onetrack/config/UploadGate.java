package com.xiaomi.onetrack.config;

import android.text.TextUtils;

import com.xiaomi.onetrack.network.NetworkUtils;
import com.xiaomi.onetrack.crypto.RemoteConfig;
import com.xiaomi.onetrack.util.DeviceInfo;
import com.xiaomi.onetrack.util.Logger2;

import obfuscation.strings.runtime.decoder.tables.AdListener;
import obfuscation.strings.runtime.decoder.tables.StringDecoder;

public class UploadGate {
    private static String TAG = StringDecoder.codeA(new byte[0], 182);
    private static volatile boolean disabled = false;
    private static volatile boolean ready = true;

    public static boolean canUpload() {
        boolean checkParams = true;
        try {
            String[] appIdAndKey = RemoteConfig.getInstance().getIds();
            if (TextUtils.isEmpty(appIdAndKey[0]) || TextUtils.isEmpty(appIdAndKey[1])) {
                checkParams = false;
            }
            boolean suppress = DeviceInfo.checkFlag(TAG);

            if (!checkParams || suppress) {
                return false;
            }
            return true;
        } catch (Exception e) {
            Logger2.a(TAG, AdListener.timer(new byte[0], 164), e);
            return false;
        }
    }

    public static synchronized boolean isDisabled() {
        return disabled;
    }

    public static boolean isTrackingEnabled() {
        return NetworkUtils.isNetworkConnected();
    }

    public static int getTimeout(int eventType) {
        int defaultDelay;
        if (Logger2.debug) {
            Logger2.a(TAG, StringDecoder.codeA(new byte[0], 190));
            return 0;
        }
        defaultDelay = 60000;
        try {
            defaultDelay = ((Integer) RemoteConfigManager.getSampleRates().get(eventType + 1)).intValue();
        } catch (Exception e) {
            // keep the default when no configured value is available
        }
        Logger2.a(TAG, AdListener.timer(new byte[0], 114) + defaultDelay);
        return defaultDelay;
    }

    public static synchronized void setDisabled(boolean disabled) {
        UploadGate.disabled = disabled;
    }
}
