package app.device;

import android.os.Handler;
import android.os.Looper;

// Runs work on the main thread.
public class MainThread2 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
