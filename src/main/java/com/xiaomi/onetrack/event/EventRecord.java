package com.xiaomi.onetrack.event;

import com.xiaomi.onetrack.base.EventInfo;
import com.xiaomi.onetrack.config.ConfigManager;
import com.xiaomi.onetrack.util.Logger2;

import org.json.JSONObject;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;
import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

public class EventRecord extends EventInfo {

    private static final String TAG = null;

    public EventRecord(String eventName, String appId, String category, String payload) {
        try {
            setEventName(eventName);
            setCategory(category);
            setAppId(appId);
            setCreateTime(System.currentTimeMillis());
            setPayload(new JSONObject(payload));
            setPriority(ConfigManager.getInstance().getInt(eventName, category, u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 227), 1));
        } catch (Exception e) {
            Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 76), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 57) + e.toString());
        }
    }
}
