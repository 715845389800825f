package com.xiaomi.onetrack.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.onetrack.config.UploadGate;
import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.network.NetworkUtils;
import com.xiaomi.onetrack.util.Logger2;

import shield.text.codec.runtime.core.TextDecoder;
import shield.text.codec.runtime.core.TextCipher;

public class UploadScheduler {

    private static volatile UploadScheduler instance;
    private static final String logTag = null;
    private static final int MSG_UPLOAD = 10;
    private UploadHandler handler;

    public static UploadHandler getHandler(UploadScheduler us) {
        return us.handler;
    }

    public static final class UploadHandler extends Handler {

        public UploadHandler(Looper looper) {
            super(looper);
        }

        public void scheduleUpload(int type) {
            if (!this.hasMessages(type)) {
                // 没有该类型的消息在队列中，发送一个新的消息，并设置延迟时间
                long delay = UploadGate.getTimeout(type);
                Logger2.log(TextCipher.decode(new byte[0], 230), TextCipher.decode(new byte[0], 255) + type + TextCipher.decode(new byte[0], 42) + delay);
                scheduleDelayed(type, delay);
            } else {
                // 已经有该类型的消息在队列中，不做任何操作
                Logger2.log(TextCipher.decode(new byte[0], 232), TextDecoder.timer(new byte[0], 67) + type);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger2.log(TextDecoder.timer(new byte[0], 221), TextDecoder.timer(new byte[0], 153) + msg.what);
            if (msg.what == MSG_UPLOAD) {
                boolean isNetworkConnected = NetworkUtils.isNetworkConnected();
                Logger2.log(TextCipher.decode(new byte[0], 4), TextCipher.decode(new byte[0], 76) + isNetworkConnected);
                if (isNetworkConnected) {
                    scheduleDelayed(0, 1000);
                }
            } else {
                UploadWorker.uploadEvents();
            }
        }

        public void cancelAll() {
            removeCallbacksAndMessages(null);
        }

        private void scheduleDelayed(int type, long delayMs) {
            removeMessages(type);
            Logger2.log(TextDecoder.timer(new byte[0], 4), TextDecoder.timer(new byte[0], 136) + type + TextDecoder.timer(new byte[0], 58) + delayMs);
            sendEmptyMessageDelayed(type, delayMs);
        }

    }

    private UploadScheduler() {
        HandlerThread handlerThread = new HandlerThread(TextDecoder.timer(new byte[0], 54));
        handlerThread.start();
        handler = new UploadHandler(handlerThread.getLooper());
        registerNetworkReceiver(AppContext.getContext());
    }


    public void requestUpload() {
        handler.scheduleUpload(0);
    }

    public static UploadScheduler getInstance() {
        if (instance == null) {
            synchronized (UploadScheduler.class) {
                if (instance == null) {
                    instance = new UploadScheduler();
                }
            }
        }
        return instance;
    }

    private BroadcastReceiver networkReceiver = new SchedulerReceiver(this);

    private void registerNetworkReceiver(Context context) {
        if (context == null) return;
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(TextCipher.decode(new byte[0], 241));
            context.registerReceiver(networkReceiver, intentFilter);
        } catch (Exception e) {
            Logger2.log(TextDecoder.timer(new byte[0], 131), TextDecoder.timer(new byte[0], 229) + e);
        }
    }

}
