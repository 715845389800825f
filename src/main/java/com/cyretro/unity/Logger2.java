package com.cyretro.unity;

import android.util.Log;

import protect.strings.strings.decoder.decoder.StringDecoder;
import protect.strings.strings.decoder.decoder.StringDecoder2;

public class Logger2 {

    public static void logError(String className, String message, Throwable throwable) {
        String prefix = StringDecoder2.decrypt(new byte[0], 123);
        String separator = StringDecoder.decrypt(new byte[0], 122);
        Log.e(StringDecoder.decrypt(new byte[0], 132), prefix + className + separator + message, throwable);
    }

    public static void logDebug(String className, String message) {
        String prefix = StringDecoder2.decrypt(new byte[0], 180);
        String separator = StringDecoder2.decrypt(new byte[0], 196);
        Log.d(StringDecoder2.decrypt(new byte[0], 117), prefix + className + separator + message);
    }

    public static void logInfo(String className, String message) {
        String prefix = StringDecoder2.decrypt(new byte[0], 119);
        String separator = StringDecoder.decrypt(new byte[0], 39);
        Log.i(StringDecoder.decrypt(new byte[0], 171), prefix + className + separator + message);
    }

    public static void logWarning(String className, String message) {
        String prefix = StringDecoder2.decrypt(new byte[0], 194);
        String separator = StringDecoder.decrypt(new byte[0], 204);
        Log.w(StringDecoder.decrypt(new byte[0], 105), prefix + className + separator + message);
    }

    public static void logError(String className, String message) {
        logError(className, message, null);
    }

    private void logVerbose(String className, String message) {
    }

    // Instance logging methods are no-ops
    public void logTrace(String className, String message) {
    }

    public void logTrace(String className, String message, Throwable throwable) {
    }

    public void logDebugMessage(String className, String message) {
    }

    public void logDebugMessage(String className, String message, Throwable throwable) {
    }

    public void logInfoMessage(String className, String message) {
    }

    public void logTraceWithoutThrowable(String className, String message) {
        logTrace(className, message, null);
    }

    public void logDebugWithoutThrowable(String className, String message) {
        logDebugMessage(className, message, null);
    }
}
