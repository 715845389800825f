package com.xiaomi.ad.common.util;

import android.util.Log;

// Error lines of the ad layer.
public class MLog {
    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
