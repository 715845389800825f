package com.xiaomi.onetrack.cache;

import com.xiaomi.onetrack.config.UploadGate;
import com.xiaomi.onetrack.network.NetworkUtils;
import com.xiaomi.onetrack.util.Logger;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;
import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

public class ScheduleStarter implements Runnable {
    public final ConnectivityReceiver receiver;

    public ScheduleStarter(ConnectivityReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {

        this.receiver.retryHandler.startSync();

        // 开始同步常规事件
        try {

            boolean connected = NetworkUtils.isNetworkConnected();
            Logger.log(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{43, 73, 106, 107, 105, 43, 113, 79, 50, 114, 80, 101, 117, 56, 107, 61, 10}, 173),
                    u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 216) + connected);
            if (connected) {
                // 启动上报调度任务
                int[] policies = new int[]{0, 1, 2};
                int[] batchTypes = policies;
                int count = policies.length;

                for(int index = 0; index < count; ++index) {

                    int batchType = batchTypes[index];
                    int delay = UploadGate.getTimeout(batchType);
                    if ( ! this.receiver.retryHandler.hasMessages(batchType)) {
                        this.receiver.retryHandler.sendEmptyMessageDelayed(batchType, delay);
                    }
                }

            }
        } catch (Exception e) {
            Logger.log(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 78),
                    u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 200) + e);
        }
    }
}
