/*
 * Runs work on the main thread through one shared Handler bound to the main looper, either at once
 * or after a delay in milliseconds.
 */
package gamesdk.platform.common.util.helper;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        HANDLER.postDelayed(runnable, delay);
    }
}
