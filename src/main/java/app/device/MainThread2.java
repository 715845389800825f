package app.device;

import gamesdk.platform.common.util.helper.MainThreadPoster;

// Runs work on the main thread.
public class MainThread2 {
    public static void post(Runnable runnable) {
        MainThreadPoster.post(runnable);
    }
}
