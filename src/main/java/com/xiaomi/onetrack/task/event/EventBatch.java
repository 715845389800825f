package com.xiaomi.onetrack.task.event;

import android.text.TextUtils;

import com.xiaomi.onetrack.base.EventInfo;
import com.xiaomi.onetrack.config.ConfigManager;
import com.xiaomi.onetrack.util.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import shield.runtime.core.strings.codec.AdListener;
import shield.runtime.core.strings.codec.StringDecoder;

public class EventBatch extends EventInfo {
    private static final String EMPTY_KEY = null;
    private List<EventRecord> records = null;

    public EventBatch(String str, String str2, String str3, String str4) {
        try {
            setEventName(str);
            setCategory(str3);
            setAppId(str2);
            setCreateTime(System.currentTimeMillis());
            JSONObject jSONObject = new JSONObject(str4);
            JSONObject jSONObject2 = jSONObject.getJSONObject(AdListener.decode(new byte[]{}, 145));
            setPayload(jSONObject);
            setPriority(ConfigManager.getInstance().getInt(str, str3, StringDecoder.decode(new byte[]{}, 59), 0));
            parseRecords(jSONObject2);
            stripEventList(jSONObject2);
        } catch (Exception e) {
            Logger2.error(AdListener.decode(new byte[]{}, 247),
                    StringDecoder.decode(new byte[]{}, 32) + e.toString());
        }
    }

    private void stripEventList(JSONObject jSONObject) {
        if (jSONObject != null && jSONObject.has(EventKeys.KEY_SOURCE)) {
            jSONObject.remove(EventKeys.KEY_SOURCE);
        }
    }

    public List<EventRecord> getRecords() {
        return records;
    }

    public void parseRecords(JSONObject jSONObject) {
        if (jSONObject != null) {
            try {
                JSONArray optJSONArray = jSONObject.optJSONArray(EventKeys.KEY_SOURCE);
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    ArrayList<EventRecord> arrayList = new ArrayList<>();
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        String optString = optJSONArray.optString(i);
                        if (!TextUtils.isEmpty(optString)) {
                            if (optString.contains(AdListener.decode(new byte[]{}, 131))
                                    && !optString.contains(StringDecoder.decode(new byte[]{}, 44))) {
                                if (optString.contains(AdListener.decode(new byte[]{}, 239))) {
                                    optString = optString + StringDecoder.decode(new byte[]{}, 129) + UUID.randomUUID().toString();
                                } else {
                                    optString = optString + StringDecoder.decode(new byte[]{}, 101) + UUID.randomUUID().toString();
                                }
                            }
                            EventRecord eventRecord = new EventRecord();
                            eventRecord.setContent(getEventName());
                            eventRecord.setCategory(getCategory());
                            eventRecord.setTimestamp(getCreateTime());
                            eventRecord.setSessionId(getAppId());
                            eventRecord.setEventName(optString);
                            arrayList.add(eventRecord);
                        }
                    }
                    records = arrayList;
                }
            } catch (Throwable th) {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 188),
                        StringDecoder.decode(new byte[]{}, 53) + th.getMessage());
            }
        }
    }
}
