package com.xiaomi.onetrack.base;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OneTrack;
import com.xiaomi.onetrack.network.NetworkUtils;
import com.xiaomi.onetrack.util.DeviceInfo;
import com.xiaomi.onetrack.util.DeviceUtil;
import com.xiaomi.onetrack.util.ExperimentInfo;
import com.xiaomi.onetrack.util.IdUtil;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.PrefUtil;
import com.xiaomi.onetrack.util.SessionManager;
import com.xiaomi.onetrack.util.oaid.OaidHelper;

import org.json.JSONException;
import org.json.JSONObject;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;
import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

public class EventInfo {
    private static final String TAG = null;
    public static final int TYPE_DEFAULT = 0;

    public static final int TYPE_REALTIME = 1;

    public static final int TYPE_BATCH = 2;
    private long createTime;
    private long timestamp;
    private String eventName;
    private String appId;
    private JSONObject payload;
    private String category;
    private int priority;

    public EventInfo() {}

    private EventInfo(Builder builder) {
        this.timestamp = Builder.timestampOf(builder);
        this.eventName = Builder.eventNameOf(builder);
        this.appId = Builder.appIdOf(builder);
        this.category = Builder.categoryOf(builder);
        this.priority = Builder.priorityOf(builder);
        this.payload = Builder.payloadOf(builder);
        this.createTime = Builder.createTimeOf(builder);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isValid() {
        try {
            if (this.payload == null || !this.payload.has(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 36)) || !this.payload.has(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 225)) || TextUtils.isEmpty(this.eventName) || TextUtils.isEmpty(this.appId)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            Logger2.error(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 170), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 193), e);
            return false;
        }
    }

    public static JSONObject buildEventJson(String eventName, Configuration configuration, OneTrack.IEventHook hook, ExperimentInfo experiment, boolean isInternal, boolean isAd) throws JSONException {
        return buildEventJson(eventName, configuration, hook, "", experiment, isInternal, isAd);
    }

    public static JSONObject buildEventJson(String eventName, Configuration configuration, OneTrack.IEventHook hook, String pluginId, ExperimentInfo experiment, boolean isInternal, boolean isAd) throws JSONException {
        JSONObject json = new JSONObject();

        Context context = AppContext.getContext();

        json.put(EventKeys.KEY_EVENT, eventName);

        if (!isInternal) {
            // a device-level setting takes precedence over the configured international flag
            if (DeviceInfo.hasInternationalSetting() ? DeviceInfo.isInternational() : configuration.isInternational()) {
                if (hook != null && hook.isRecommendEvent(eventName)) {
                    String recommendId = DeviceUtil.getRecommendId(context);
                    if (!TextUtils.isEmpty(recommendId)) {
                        json.put(EventKeys.KEY_RECOMMEND_ID, recommendId);
                    }
                }
            } else {
                String deviceId = DeviceUtil.getDeviceId(context);
                json.put(EventKeys.KEY_DEVICE_ID, deviceId);
                String oaid = OaidHelper.getInstance().getOaid(context);
                json.put(EventKeys.KEY_OAID, oaid);
            }

            json.put(EventKeys.KEY_SESSION, SessionManager.getInstance().getSessionId());

            putPluginId(json, configuration, pluginId);

            putAppVersion(json, context);

            json.put(EventKeys.KEY_ROOT, DeviceInfo.getRoot());
        }
        json.put(EventKeys.KEY_DEVICE_MODEL, DeviceUtil.getDeviceModel());
        json.put(EventKeys.KEY_OS_VERSION, DeviceUtil.getOsVersion());
        json.put(EventKeys.KEY_PLATFORM, u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 37));
        json.put(EventKeys.KEY_LANGUAGE, DeviceInfo.getLanguage());
        json.put(EventKeys.KEY_COUNTRY, DeviceInfo.getCountry());
        json.put(EventKeys.KEY_CARRIER, DeviceInfo.getCarrier());
        json.put(EventKeys.KEY_VERSION_CODE, AppContext.getVersionCode());
        json.put(EventKeys.KEY_EVENT_TIME, System.currentTimeMillis());
        json.put(EventKeys.KEY_NETWORK, DeviceInfo.getNetwork());


        json.put(EventKeys.KEY_NETWORK_STATE, NetworkUtils.getNetworkState(context).toString());

        json.put(EventKeys.KEY_TIMEZONE, DeviceInfo.getTimezone());

        json.put(EventKeys.KEY_PROTOCOL, u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 144));
        if (isAd) {
            json.put(EventKeys.KEY_APP_ID, configuration.getAdEventAppId());
        } else {
            json.put(EventKeys.KEY_APP_ID, configuration.getAppId());
        }

        json.put(EventKeys.KEY_IS_AD, isAd);

        json.put(EventKeys.KEY_PACKAGE_NAME, AppContext.getPackageName());

        String channel = !TextUtils.isEmpty(configuration.getChannel()) ? configuration.getChannel() : u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 2);
        json.put(EventKeys.KEY_CHANNEL, channel);


        OneTrack.Mode mode = configuration.getMode() != null ? configuration.getMode() : OneTrack.Mode.APP;
        String modeValue = mode.getType();
        json.put(EventKeys.KEY_MODE, modeValue);
        json.put(EventKeys.KEY_AAID, IdUtil.normalize(PrefUtil.getAaid()));

        if (Logger2.debug) {
            json.put(EventKeys.KEY_DEBUG, true);
        }

        json.put(EventKeys.KEY_EXPERIMENT_ID, experiment.getExperimentId());

        json.put(EventKeys.KEY_SERIAL, DeviceUtil.getSerial());

        json.put(EventKeys.KEY_IS_INTERNAL, isInternal);
        return json;
    }


    public static JSONObject buildEventJson(com.xiaomi.onetrack.api.EventData event, Configuration configuration, OneTrack.IEventHook hook, ExperimentInfo experiment, boolean isInternal, boolean isAd) throws JSONException {
        JSONObject json = new JSONObject();
        Context context = AppContext.getContext();

        json.put(EventKeys.KEY_EVENT, event.getEventName());

        if (!isInternal) {
            if (DeviceInfo.hasInternationalSetting() ? DeviceInfo.isInternational() : configuration.isInternational()) {
                if (hook != null && hook.isRecommendEvent(event.getEventName())) {
                    String recommendId = DeviceUtil.getRecommendId(context);
                    if (!TextUtils.isEmpty(recommendId)) {
                        json.put(EventKeys.KEY_RECOMMEND_ID, recommendId);
                    }
                }
            } else {
                String deviceId = DeviceUtil.getDeviceId(context);
                json.put(EventKeys.KEY_DEVICE_ID, deviceId);

                String oaid = OaidHelper.getInstance().getOaid(context);
                json.put(EventKeys.KEY_OAID, oaid);
            }

            json.put(EventKeys.KEY_SESSION, SessionManager.getInstance().getSessionId());

            json.put(EventKeys.KEY_PLUGIN_ID, configuration.getPluginId());

            if (!TextUtils.isEmpty(event.getAppName()) && !TextUtils.isEmpty(event.getAppVersion())) {
                json.put(EventKeys.KEY_APP_NAME, event.getAppName());
                json.put(EventKeys.KEY_APP_VERSION, event.getAppVersion());
            }

            json.put(EventKeys.KEY_ROOT, DeviceInfo.getRoot());
        }

        json.put(EventKeys.KEY_IS_AD, isAd);

        json.put(EventKeys.KEY_DEVICE_MODEL, DeviceUtil.getDeviceModel());
        json.put(EventKeys.KEY_OS_VERSION, DeviceUtil.getOsVersion());
        json.put(EventKeys.KEY_PLATFORM, u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 193));
        json.put(EventKeys.KEY_LANGUAGE, DeviceInfo.getLanguage());
        json.put(EventKeys.KEY_COUNTRY, DeviceInfo.getCountry());
        json.put(EventKeys.KEY_CARRIER, DeviceInfo.getCarrier());
        json.put(EventKeys.KEY_VERSION_CODE, AppContext.getVersionCode());
        json.put(EventKeys.KEY_EVENT_TIME, event.getEventTime());
        json.put(EventKeys.KEY_NETWORK, DeviceInfo.getNetwork());
        json.put(EventKeys.KEY_NETWORK_STATE, NetworkUtils.getNetworkState(context).toString());
        json.put(EventKeys.KEY_TIMEZONE, DeviceInfo.getTimezone());
        json.put(EventKeys.KEY_PROTOCOL, u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 110));
        json.put(EventKeys.KEY_APP_ID, event.getAppId());
        json.put(EventKeys.KEY_PACKAGE_NAME, AppContext.getPackageName());

        String channel = !TextUtils.isEmpty(event.getChannel()) ? event.getChannel() : u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 201);
        json.put(EventKeys.KEY_CHANNEL, channel);

        OneTrack.Mode mode = configuration.getMode() != null ? configuration.getMode() : OneTrack.Mode.APP;
        String modeValue = mode.getType();
        json.put(EventKeys.KEY_MODE, modeValue);
        json.put(EventKeys.KEY_AAID, IdUtil.normalize(PrefUtil.getAaid()));

        if (Logger2.debug) {
            json.put(EventKeys.KEY_DEBUG, true);
        }

        json.put(EventKeys.KEY_EXPERIMENT_ID, experiment.getExperimentId());
        json.put(EventKeys.KEY_SERIAL, DeviceUtil.getSerial());
        json.put(EventKeys.KEY_IS_INTERNAL, isInternal);
        json.put(EventKeys.KEY_SDK_SOURCE, u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 236));
        return json;
    }

    private static void putAppVersion(JSONObject json, Context context) throws JSONException {
        String appName = PrefUtil.getAppName();
        String appVersion = PrefUtil.getAppVersion();
        if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(appVersion)) {
            json.put(EventKeys.KEY_APP_NAME, appName);
            json.put(EventKeys.KEY_APP_VERSION, appVersion);
        }
    }

    private static void putPluginId(JSONObject json, Configuration configuration, String pluginId) throws JSONException {
        if (!TextUtils.isEmpty(pluginId)) {
            json.put(EventKeys.KEY_PLUGIN_ID, pluginId);
        } else {
            json.put(EventKeys.KEY_PLUGIN_ID, configuration.getPluginId());
        }
    }

    public static class EventKeys {
        public static String KEY_EVENT = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 94);
        public static String KEY_DEVICE_ID = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 115);
        public static String KEY_OAID = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 23);
        public static String KEY_EXTRA = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 108);
        public static String KEY_RECOMMEND_ID = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 115);
        public static String KEY_REGION = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 45);
        public static String KEY_SESSION = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 211);
        public static String KEY_DEVICE_MODEL = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 99);
        public static String KEY_OS_VERSION = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 101);
        public static String KEY_PLATFORM = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 140);
        public static String KEY_LANGUAGE = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 108);
        public static String KEY_COUNTRY = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 65);
        public static String KEY_CARRIER = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 8);
        public static String KEY_APP_ID = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 240);
        public static String KEY_VERSION_CODE = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 195);
        public static String KEY_PACKAGE_NAME = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 199);
        public static String KEY_CHANNEL = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 218);
        public static String KEY_EVENT_TIME = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 249);
        public static String KEY_NETWORK = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 187);
        public static String KEY_NETWORK_STATE = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 162);
        public static String KEY_TIMEZONE = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 161);
        public static String KEY_PLUGIN_ID = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 170);
        public static String KEY_PROTOCOL = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 135);
        public static String KEY_APP_NAME = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 155);
        public static String KEY_APP_VERSION = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 66);
        public static String KEY_ROOT = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 96);
        public static String KEY_MODE = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 140);
        public static String KEY_AAID = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 103);
        public static String KEY_DEBUG = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 192);
        public static String KEY_EXPERIMENT_ID = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 43);
        public static String KEY_SERIAL = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 75);
        public static String KEY_IS_AD = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 199);
        public static String KEY_IS_INTERNAL = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 50);
        public static String KEY_SOURCE = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 146);
        public static String KEY_SDK_SOURCE = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 98);
    }

    public static class Builder {
        private long timestamp;
        private String eventName;
        private String appId;
        private String category;
        private int priority;
        private JSONObject payload;
        private long createTime;

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setPayload(JSONObject payload) {
            this.payload = payload;
            return this;
        }

        public EventInfo build() {
            return new EventInfo(this);
        }

        public static long timestampOf(Builder builder) {
            return builder.timestamp;
        }

        public static String eventNameOf(Builder builder) {
            return builder.eventName;
        }

        public static String appIdOf(Builder builder) {
            return builder.appId;
        }

        public static String categoryOf(Builder builder) {
            return builder.category;
        }

        public static int priorityOf(Builder builder) {
            return builder.priority;
        }

        public static JSONObject payloadOf(Builder builder) {
            return builder.payload;
        }

        public static long createTimeOf(Builder builder) {
            return builder.createTime;
        }
    }
}
