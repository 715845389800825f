package celb.utils;

import android.util.Log;

// Info lines of the ad plug-ins.
public class MLog {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
