package com.xiaomi.onetrack.schedule;

import com.xiaomi.onetrack.database.EventDatabase;
import com.xiaomi.onetrack.task.event.EventRecord;
import com.xiaomi.onetrack.network.HttpUtil;
import com.xiaomi.onetrack.network.NetworkUtils;
import com.xiaomi.onetrack.util.DeviceInfo;
import com.xiaomi.onetrack.util.Logger2;

import java.util.ArrayList;

import shield.text.codec.runtime.core.TextDecoder;
import shield.text.codec.runtime.core.TextCipher;

public class UploadWorker {

    private static final String logTag = null;

    public static void uploadEvents() {
        try {
            if (!canUpload()) {
                return;
            }
            Logger2.log(TextDecoder.timer(new byte[0], 9), TextDecoder.timer(new byte[0], 115));
            for (int i = 0; i <= 20; i++) {
                EventDatabase.getInstance().deleteExpired();
                QueryResult queryResult = EventDatabase.getInstance().queryEvents();
                if (queryResult == null || queryResult.events == null || queryResult.events.size() <= 0) {
                    byte[] encoded = new byte[]{113, 115, 87, 112, 120, 97, 122, 67, 112, 102, 67, 65, 55, 73, 80, 105, 104, 117, 79, 82, 10};
                    Logger2.log(TextDecoder.timer(encoded, 250), TextCipher.decode(new byte[0], 62));
                    return;
                }
                ArrayList<Integer> uploadedIds = new ArrayList<>();
                ArrayList<Integer> updateIds = new ArrayList<>();
                for (EventRecord record : queryResult.events) {
                    String serverUrl = record.getEventName();
                    boolean isUploadSuccess = HttpUtil.isUrlReachable(serverUrl);
                    int id = record.getType();
                    if (isUploadSuccess) {
                        uploadedIds.add(id);
                    } else {
                        updateIds.add(id);
                    }
                }
                if (uploadedIds.size() > 0) {
                    //上传成功的数据
                    EventDatabase.getInstance().deleteByIds(uploadedIds);
                }
                if (updateIds.size() > 0) {
                    //上传失败的数据
                    EventDatabase.getInstance().markUploaded(updateIds);
                }
                //没有更多数据
                if (queryResult.isLast) {
                    Logger2.log(TextCipher.decode(new byte[0], 25), TextDecoder.timer(new byte[0], 176));
                    return;
                }
            }
        } catch (Throwable t) {
            Logger2.log(TextDecoder.timer(new byte[0], 103), TextDecoder.timer(new byte[0], 154) + t.getMessage());
        }
    }

    private static boolean canUpload() {
        if (DeviceInfo.isDenied(TextCipher.decode(new byte[0], 141))) {
            Logger2.log(TextDecoder.timer(new byte[0], 22), TextCipher.decode(new byte[0], 149));
            return false;
        }
        //检查网络是否可用
        if (!NetworkUtils.isNetworkConnected()) {
            Logger2.log(TextCipher.decode(new byte[0], 251), TextCipher.decode(new byte[0], 91));
            return false;
        }
        if (EventDatabase.getInstance().getCount() == 0) {
            Logger2.log(TextCipher.decode(new byte[0], 116), TextDecoder.timer(new byte[0], 204));
            return false;
        }
        return true;
    }


}
