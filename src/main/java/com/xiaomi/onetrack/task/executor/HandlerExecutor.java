package com.xiaomi.onetrack.task.executor;

import android.os.Handler;
import android.os.HandlerThread;

import shield.runtime.core.strings.codec.AdListener;
import shield.runtime.core.strings.codec.StringDecoder;

public class HandlerExecutor {
    private static Handler handler;
    private static String threadName = StringDecoder.decode(new byte[]{}, 225);
    private static final String tag = AdListener.decode(new byte[]{}, 210);

    private static void ensureHandler() {
        if (handler == null) {
            synchronized (HandlerExecutor.class) {
                if (handler == null) {
                    HandlerThread handlerThread = new HandlerThread(threadName);
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }
    }

    public static void post(Runnable runnable) {
        ensureHandler();
        handler.post(runnable);
    }
}
