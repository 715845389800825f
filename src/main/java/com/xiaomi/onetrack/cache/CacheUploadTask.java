package com.xiaomi.onetrack.cache;

import java.util.List;

import org.json.JSONObject;

import com.xiaomi.onetrack.api.CacheUploadCallback;
import com.xiaomi.onetrack.util.Logger2;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;
import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

/**
 * @ClassName: CacheUploadTask
 * @Description: 本地缓存上传任务，读取缓存事件并通过回调进行上传
 */
public final class CacheUploadTask implements Runnable {

    public final CacheUploadCallback callback;

    public CacheUploadTask(CacheUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            List<JSONObject> events = EventCache.readEvents();
            if (events != null && events.size() > 0) {
                for (JSONObject event : events) {
                    String priority = event.optString(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 98));
                    String data = event.optString(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 212));
                    callback.upload(priority, data);
                }
            }
            EventCache.clearCache(true); // 缓存清理
        } catch (Exception e) {
            Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 126), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 144) + e.toString());
        }
        EventCache.setUploading(false);
    }
}
