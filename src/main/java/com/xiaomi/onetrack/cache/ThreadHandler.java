package com.xiaomi.onetrack.cache;

import android.os.Handler;
import android.os.HandlerThread;

import protection.runtime.support.strings.decoder.StringDecoder;
import protection.runtime.support.strings.decoder.StringDecoder2;

public class ThreadHandler {
    private static final String TAG = StringDecoder2.decode(new byte[]{}, 3);
    private static String threadName = StringDecoder.decode(new byte[]{}, 194);
    private static Handler handler;

    private static void initHandler() {
        if (handler == null) {
            Object lock = ThreadHandler.class;
            synchronized (lock) {
                if (handler == null) {
                    HandlerThread handlerThread = new HandlerThread(threadName);
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }
    }

    public static void post(Runnable runnable) {
        initHandler();
        handler.post(runnable);
    }
}
