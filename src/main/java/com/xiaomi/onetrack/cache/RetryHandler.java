package com.xiaomi.onetrack.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.config.UploadGate;
import com.xiaomi.onetrack.util.Logger;
import com.xiaomi.onetrack.util.TaskExecutor;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;
import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

public class RetryHandler extends Handler {
    private static final String TAG = null;

    private static final int BACKOFF_START_MS = 5000;

    private static final int BACKOFF_MID_MS = 15000;

    private static final int BACKOFF_MAX_MS = 1200000;

    private final int pollDelay = 1 * 1 * 1000;


    private final int retryDelay = 10 * 1 * 1000;

    private final int maxRetryDelay = BACKOFF_MAX_MS;

    private int currentDelay = retryDelay;

    private AtomicBoolean running;

    private BroadcastReceiver receiver;

    public RetryHandler(Looper looper) {
        super(looper);
        running = new AtomicBoolean(false);
        receiver = new ConnectivityReceiver(this);

        registerReceiver(AppContext.getContext());
    }

    public static AtomicBoolean getRunningFlag(RetryHandler handler) {
        return handler.running;
    }

    public void startSync() {
        TaskExecutor.execute(new StartSyncTask(this));
    }

    // 上报失败时延迟加倍，最大不超过 maxRetryDelay
    private void scheduleRetry() {

        if ( !EventUploader.getInstance().uploadBatch(2)) {
            removeMessages(1000);

            currentDelay *= 2;
            if (currentDelay > maxRetryDelay) {
                currentDelay = maxRetryDelay;
            }
            Logger.log(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 30),
                    u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 211) + currentDelay);
            sendEmptyMessageDelayed(1000, currentDelay);
        } else {
            // 上报成功时，恢复初始延迟
            currentDelay = retryDelay;
            Logger.log(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 88),
                    u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 127));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // 不满足上报条件
        if ( ! (UploadGate.canUpload() && UploadGate.isTrackingEnabled() && !UploadGate.isDisabled())) {
            Logger.log(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 95),
                    u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 191) + UploadGate.canUpload()
                    + u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 5) + UploadGate.isTrackingEnabled()
                    + u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 166) + UploadGate.isDisabled());
            return;
        }
        // 根据消息类型进行【上报重试】或【业务发送的上报】
        if (msg.what == 1000) {
            scheduleRetry();
        } else {
            boolean success = EventUploader.getInstance().uploadBatch(msg.what);
            Logger.log(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 118),
                    u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 212) + success
                    + u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 83) + msg.what);
            // 未上报成功时，开启上报重试
            if( ! success){
                Logger.log(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 237),
                        u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 22));
                if( ! hasMessages(1000)){
                    sendEmptyMessageDelayed(1000, currentDelay);
                    Logger.log(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 238),
                            u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 7) + currentDelay);
                }
            }
        }
    }

    /**
     * @param event 事件
     * @param isImmediateUpload 是否立刻上报
     */
    public void scheduleMessage(int event, boolean isImmediateUpload){
        if(hasMessages(1000)){
            Logger.log(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 176),
                    u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 49) + event);
            return;
        }
        if(isImmediateUpload){
            removeMessages(event);
        }

        if ( ! hasMessages(event)) {
            long timeout;
            if(isImmediateUpload){
                timeout = 0;
            }else{
                timeout = UploadGate.getTimeout(event);
            }
            Logger.log(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 97),
                    u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 111) + event
                    + u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 47) + timeout);
            sendDelayed(event, timeout);
        }
    }

    private void sendDelayed(int msg, long delay) {
        removeMessages(msg);
        Logger.log(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 74),
                u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 193) + msg
                + u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 152) + delay);
        sendEmptyMessageDelayed(msg, delay);
    }

    private void registerReceiver(Context context) {
        if (context == null) {
            return;
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 123));
            context.registerReceiver(receiver, filter, null, this);
        } catch (Exception e) {
            Logger.log(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 69),
                    u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 164) + e);
        }
    }
}
