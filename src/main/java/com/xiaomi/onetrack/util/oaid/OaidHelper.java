package com.xiaomi.onetrack.util.oaid;

import android.content.Context;

import com.xiaomi.onetrack.util.DeviceInfo;
import com.xiaomi.onetrack.util.DeviceInfoUtil;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.ThreadUtil;
import com.xiaomi.onetrack.util.oaid.helpers.OaidProviderReader;
import com.xiaomi.onetrack.util.oaid.helpers.OaidSettingsReader;

import obfuscator.strings.runtime.decoder.impl.StringDecoder;

public class OaidHelper {
    private static volatile OaidHelper instance;
    private volatile boolean loaded = false;
    private volatile String oaid = "";
    private final int MAX_RETRIES = 3;
    private volatile int retryCount = 0;

    private static final String TAG = "";

    public static OaidHelper getInstance() {
        if (instance != null)
            return instance;
        synchronized (OaidHelper.class) {
            if (instance == null)
                instance = new OaidHelper();
        }
        return instance;
    }
    private boolean isRetryExhausted() {
        return retryCount >= MAX_RETRIES;
    }

    public String getOaid(Context context) {
        synchronized (this) {
            if (ThreadUtil.isMainThread()) {
                // Throws an exception in debug mode; otherwise logs and returns empty data.
                if (Logger2.debugMode) {
                    throw new IllegalStateException(StringDecoder.timer(new byte[]{},55));
                } else {
                    Logger2.warn(TAG, StringDecoder.timer(new byte[]{},182));
                }
                // Return an empty data.
                return "";
            }
            // If OAID is loaded, return OAID.
            if (oaid != null && !oaid.equals(""))
                return oaid;

            // Stop trying once the retry limit is reached.
            if(isRetryExhausted()){
                Logger2.info(TAG,StringDecoder.timer(new byte[]{},82));
                return oaid;
            }

            if (DeviceInfo.isSupportedDevice()) {
                oaid = DeviceInfoUtil.readOaid(context);
                retryCount++;
                return oaid;
            }

            // 1. try the first reader
            String oaidT = new OaidProviderReader().getOaid(context);
            if (oaidT != null && !oaidT.equals("")) {
                oaid = oaidT;
                retryCount++;
                return oaidT;
            }

            // 2. try the second reader
            oaidT = new OaidSettingsReader().getOaid(context);
            if (oaidT != null && !oaidT.equals("")) {
                oaid = oaidT;
                retryCount++;
                return oaidT;
            }

            retryCount++;
            // If the OAID is still unavailable, return the current value.
            return oaid;
        }
    }
}
