package com.xiaomi.onetrack.cache;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import protection.runtime.support.strings.decoder.StringDecoder;
import protection.runtime.support.strings.decoder.StringDecoder2;

public class BackgroundHandler {
    private static String threadName = StringDecoder.decode(new byte[0], 163);

    private static Handler handler;
    private static final String TAG = StringDecoder2.decode(new byte[]{}, 119);

    public static void initHandler() {
        if (handler == null) {
            synchronized (BackgroundHandler.class) {
                if (handler == null) {
                    Log.d(StringDecoder.decode(new byte[0], 10),
                            StringDecoder.decode(new byte[0], 126) + Thread.currentThread().getId());
                    HandlerThread handlerThread = new HandlerThread(threadName);
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }
    }

    public static void post(Runnable runnable) {
        Log.d(StringDecoder2.decode(new byte[]{}, 2),
                StringDecoder.decode(new byte[]{}, 160) + Thread.currentThread().getId());
        initHandler();
        handler.post(runnable);
    }
}
