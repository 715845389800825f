package com.xiaomi.onetrack.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.xiaomi.onetrack.util.TaskExecutor;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;
import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

public class ReceiverManager {

    private static final String TAG = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 216);

    private static ReceiverManager instance;

    private static BroadcastReceiver receiver = new NetworkChangeReceiver();

    private ReceiverManager(Context context) {
        Context appContext = context.getApplicationContext();
        TaskExecutor.execute(new ReceiverManagerTask(this, appContext));
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new ReceiverManager(context);
        }
    }

    public static void register(Context context) {
        registerReceiver(context);
    }

    private static void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 190));
        filter.addAction(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 16));
        context.registerReceiver(receiver, filter);
    }
}
