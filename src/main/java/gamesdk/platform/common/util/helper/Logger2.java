/*
 * Three entry points that each write the same debug-level message to the Android log under the
 * given tag; only their names differ.
 */
package gamesdk.platform.common.util.helper;

import android.util.Log;

public class Logger2 {
    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logDebugTagged(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logDebugMessage(String tag, String message) {
        Log.d(tag, message);
    }
}
