package com.xiaomi.onetrack.task.event;

import android.text.TextUtils;

import com.xiaomi.onetrack.util.Logger2;

import shield.runtime.core.strings.codec.AdListener;
import shield.runtime.core.strings.codec.StringDecoder;

public class EventRecord {
    private static final String NULL_VALUE = null;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_REALTIME = 1;
    public static final int TYPE_BATCH = 2;

    private String category = "";
    private String content = "";
    private String sessionId = "";
    private int type;
    private String eventName;
    private long timestamp;
    private int priority = TYPE_DEFAULT;

    public String getCategory() {
        return category;
    }

    public int getType() {
        return type;
    }

    public String getEventName() {
        return eventName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getContent() {
        return content;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isValid() {
        try {
            if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(sessionId)) {
                return true;
            }
        } catch (Exception e) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 221),
                    AdListener.decode(new byte[]{}, 58) + e.getMessage());
            return false;
        }
        return false;
    }

    public void setCategory(String str) {
        category = str;
    }

    public void setEventName(String str) {
        eventName = str;
    }

    public void setContent(String str) {
        content = str;
    }

    public void setSessionId(String str) {
        sessionId = str;
    }

    public void setType(int i) {
        type = i;
    }

    public void setPriority(int i) {
        priority = i;
    }

    public void setTimestamp(long j) {
        timestamp = j;
    }
}
