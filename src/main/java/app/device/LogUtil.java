package app.device;

import android.util.Log;

import java.util.List;

import app.sdk.core.common.log.LogWriter;

public final class LogUtil {
    public static void logDebugWithThrowable(String tag, String message, Throwable throwable) {
        LogWriter.getInstance().log(Log.DEBUG, tag, message, throwable);
    }

    public static void logDebug(String tag, String message) {
        LogWriter.getInstance().log(Log.DEBUG, tag, message, null);
    }

    public static void logDebugList(List<String> messages) {
        LogWriter.getInstance().logList(messages);
    }

    public static void logDebugTagged(String tag, String message) {
        LogWriter.getInstance().log(Log.DEBUG, tag, message, null);
    }

    public static void logDebugMessage(String tag, String message) {
        LogWriter.getInstance().log(Log.DEBUG, tag, message, null);
    }
}
