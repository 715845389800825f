package com.xiaomi.onetrack.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.xiaomi.onetrack.util.DeviceUtil;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.DeviceInfo;
import com.xiaomi.onetrack.util.SessionManager;
import com.xiaomi.onetrack.util.TaskExecutor;
import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.network.HttpUtil;
import com.xiaomi.onetrack.network.NetworkUtils;
import com.xiaomi.onetrack.util.oaid.OaidHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import obfuscation.runtime.strings.codec.decoder.StringDecoder;
import obfuscation.runtime.strings.codec.decoder.StringDecoder2;

public class ReportUploader {
    private static final String STRING_35 = StringDecoder2.decode(new byte[0], 35);
    public static final String STRING_146 = StringDecoder2.decode(new byte[0], 146);
    public static final String STRING_108 = StringDecoder2.decode(new byte[0], 108);
    public static final String STRING_10 = StringDecoder.decode(new byte[0], 10);
    public static final String STRING_177 = StringDecoder.decode(new byte[0], 177);
    public static final String STRING_219 = StringDecoder.decode(new byte[0], 219);
    public static final String STRING_179 = StringDecoder2.decode(new byte[0], 179);
    private static UploadHandler handler = new UploadHandler(Looper.getMainLooper());


    public static ConcurrentHashMap getEnabledMap() {
        return enabledMap;
    }

    public static UploadHandler getHandler() {
        return handler;
    }

    public static boolean shouldUpload(String name) {
        return isDue(name);
    }
    private static ConcurrentHashMap<String, Long> throttleMap = new ConcurrentHashMap();
    public static final String STRING_54 = StringDecoder.decode(new byte[0], 54);
    private static final String STRING_137 = StringDecoder2.decode(new byte[0], 137);
    private static final long HALF_HOUR_MILLIS = 1800000;
    private static final long TWO_DAYS_MILLIS = 172800000;
    private static final String STRING_141 = StringDecoder2.decode(new byte[0], 141);
    private static ConcurrentHashMap<String, Boolean> enabledMap = new ConcurrentHashMap();

    private static boolean isConfigExpired(String name) {
        if (!NetworkUtils.isNetworkConnected()) {
            Logger2.info(StringDecoder2.decode(new byte[0], 140), StringDecoder2.decode(new byte[0], 163));
            return false;
        }
        CacheRecord entry = ConfigManager.getInstance().getEntry(name);
        if (entry == null) {
            return true;
        }
        long expireTime = entry.timestamp;
        // Expired when the stored time has passed or lies implausibly far in the future
        return expireTime < System.currentTimeMillis() || expireTime - System.currentTimeMillis() > TWO_DAYS_MILLIS;
    }

    private static boolean isDue(String name) {
        Long l = (Long) throttleMap.get(name);
        return l == null || l.longValue() - System.currentTimeMillis() < 0 || l.longValue() - System.currentTimeMillis() > HALF_HOUR_MILLIS;
    }


    public static void upload(List<String> names) {
        performUpload(names);
    }


    public static void uploadEvent(String name) {
        if (isConfigExpired(name)) {
            ArrayList names = new ArrayList();
            names.add(name);
            performUpload(names);
            return;
        }
        Logger2.info(StringDecoder.decode(new byte[0], 235), StringDecoder2.decode(new byte[0], 236));
    }


    private static String buildRequestBody(List<String> names) {
        JSONArray items = new JSONArray();
        try {
            for (int i = 0; i < names.size(); i++) {
                JSONObject item = new JSONObject();
                String name = names.get(i);
                item.put(StringDecoder2.decode(new byte[0], 133), name);
                item.put(StringDecoder.decode(new byte[0], 17), ConfigManager.getInstance().getPayload(name));
                items.put(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items.toString();
    }

    private static final int MAX_PRIORITY = 100;
    public static final String STRING_180 = StringDecoder.decode(new byte[0], 180);
    private static final String STRING_205 = StringDecoder.decode(new byte[0], 205);
    public static void submitAsync(String name) {
        TaskExecutor.execute(new UploadTask(name));

    }


    public static void handleResponse(String body, List<String> names) {
        if (TextUtils.isEmpty(body)) {
            return;
        }
        try {
            JSONObject response = new JSONObject(body);
            if (response.optInt(StringDecoder.decode(new byte[0], 80)) == 0) {
                markThrottled(names);
                JSONArray optJSONArray = response.optJSONObject(StringDecoder2.decode(new byte[0], 206)).optJSONArray(StringDecoder2.decode(new byte[0], 200));
                handleConfigArray(optJSONArray, names);
            }
        } catch (Exception e) {
            Logger2.info(StringDecoder2.decode(new byte[0], 142), StringDecoder.decode(new byte[0], 253) + e.toString());
        }
    }

    private static void markThrottled(List<String> names) {
        if (names != null && names.size() != 0) {
            for (int i = 0; i < names.size(); i++) {
                throttleMap.put(names.get(i), System.currentTimeMillis() + HALF_HOUR_MILLIS);
            }
        }
    }

    public static class UploadHandler extends Handler {
        private UploadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            Logger2.info(StringDecoder2.decode(new byte[0], 199), StringDecoder2.decode(new byte[0], 89) + message.what);
            if (message.what == 0) {
                Object obj = message.obj;
                if (obj != null) {
                    try {
                        String name = (String) obj;
                        Logger2.info(StringDecoder2.decode(new byte[0], 185), StringDecoder.decode(new byte[0], 100) + name);
                        TaskExecutor.execute(new MessageTask(this, name));
                        return;
                    } catch (Exception e) {
                        Logger2.error(StringDecoder2.decode(new byte[0], 164), StringDecoder2.decode(new byte[0], 247) + e.getMessage());
                        return;
                    }
                }
                Logger2.info(StringDecoder2.decode(new byte[0], 75), StringDecoder.decode(new byte[0], 67));
            }
        }
    }

    private static final String STRING_221 = StringDecoder.decode(new byte[0], 221);
    private static final String STRING_217 = StringDecoder.decode(new byte[0], 217);
    private static final String STRING_8 = StringDecoder.decode(new byte[0], 8);
    private static final String STRING_250 = StringDecoder2.decode(new byte[0], 250);

    private static AtomicBoolean uploading = new AtomicBoolean(false);


    private static void performUpload(List<String> names) {
        Logger2.info(StringDecoder.decode(new byte[0], 188), StringDecoder.decode(new byte[0], 60) + names.toString());
        if (DeviceInfo.isBlocked(StringDecoder2.decode(new byte[0], 103))) {
            return;
        }
        if (uploading.compareAndSet(false, true)) {
            Map<String, String> hashMap = new HashMap<>();
            try {
                Context context = AppContext.getContext();
                hashMap.put(StringDecoder2.decode(new byte[0], 255), OaidHelper.getInstance().getOaid(context));
                hashMap.put(StringDecoder.decode(new byte[0], 31), DeviceInfo.getDeviceId());
                hashMap.put(StringDecoder.decode(new byte[0], 173), DeviceInfo.getRegion());
                hashMap.put(StringDecoder2.decode(new byte[0], 8), DeviceInfo.isMiui() ? StringDecoder.decode(new byte[0], 166) : StringDecoder.decode(new byte[0], 213));
                hashMap.put(StringDecoder2.decode(new byte[0], 62), StringDecoder.decode(new byte[0], 12));
                hashMap.put(StringDecoder2.decode(new byte[0], 100), AppContext.getChannel());
                hashMap.put(StringDecoder.decode(new byte[0], 177), DeviceInfo.getAndroidVersion());
                hashMap.put(StringDecoder.decode(new byte[0], 239), DeviceUtil.getModel());
                hashMap.put(StringDecoder2.decode(new byte[0], 206), DeviceInfo.getMiuiVersion());
                hashMap.put(StringDecoder2.decode(new byte[0], 191), buildRequestBody(names));
                hashMap.put(StringDecoder2.decode(new byte[0], 72), AppContext.getAppVersion());
                hashMap.put(StringDecoder2.decode(new byte[0], 100), StringDecoder.decode(new byte[0], 136));
                hashMap.put(StringDecoder2.decode(new byte[0], 98), StringDecoder.decode(new byte[0], 194));
                String sessionId = SessionManager.getInstance().getSessionId();
                Logger2.info(StringDecoder.decode(new byte[0], 51), StringDecoder2.decode(new byte[0], 226) + sessionId);
                String postSigned = HttpUtil.postSigned(sessionId, hashMap, true);
                Logger2.info(StringDecoder2.decode(new byte[0], 198), StringDecoder2.decode(new byte[0], 241) + postSigned);
                handleResponse(postSigned, names);
            } catch (Exception e) {
                Logger2.error(StringDecoder.decode(new byte[0], 21), StringDecoder.decode(new byte[0], 107) + e.getMessage());
            } finally {
                uploading.set(false);
            }
        }
    }

    private static void handleConfigArray(JSONArray configs, List<String> names) throws JSONException {
        Logger2.info(StringDecoder.decode(new byte[0], 133), StringDecoder.decode(new byte[0], 180));
        // Next refresh lands at a random point between one and two days from now
        long expireTime = System.currentTimeMillis() + 86400000 + new Random().nextInt(86400000);
        if (configs != null && configs.length() > 0) {
            ArrayList received = new ArrayList();
            for (int i = 0; i < configs.length(); i++) {
                JSONObject optJSONObject = configs.optJSONObject(i);
                String optString = optJSONObject == null ? "" : optJSONObject.optString(StringDecoder2.decode(new byte[0], 104));
                Logger2.info(StringDecoder.decode(new byte[0], 117), StringDecoder.decode(new byte[0], 162) + optString);
                if (!TextUtils.isEmpty(optString)) {
                    received.add(optString);
                    applyConfig(optString, optJSONObject, expireTime);
                }
            }
            cacheRemaining(names, expireTime, received);
            return;
        }
        cacheTimestamps(names, expireTime);
    }

    private static void applyConfig(String name, JSONObject config, long expireTime) throws JSONException {
        int mode;
        int version = config == null ? 0 : config.optInt(StringDecoder.decode(new byte[0], 194));
        int intConfig = ConfigManager.getInstance().getIntConfig(name);
        Logger2.info(StringDecoder2.decode(new byte[0], 136), StringDecoder2.decode(new byte[0], 93) + intConfig + StringDecoder.decode(new byte[0], 100) + version);
        if (intConfig > 0 && version <= intConfig) {
            cacheMinimalConfig(config, expireTime);
            return;
        }
        if (config != null) {
            mode = config.optInt(StringDecoder.decode(new byte[0], 62));
        } else {
            mode = -1;
        }
        Logger2.info(StringDecoder2.decode(new byte[0], 228), StringDecoder2.decode(new byte[0], 191) + mode);
        if (mode == 0 || mode == 1) {
            cacheConfigForMode(config, expireTime, version);
        } else if (mode == 2) {
            cacheFullConfig(config, expireTime);
        } else {
            Logger2.info(StringDecoder.decode(new byte[0], 210), StringDecoder2.decode(new byte[0], 58));
        }
    }

    private static void cacheFullConfig(JSONObject config, long expireTime) {
        ArrayList records = new ArrayList();
        if (config != null && config.has(StringDecoder.decode(new byte[0], 84))) {
            CacheRecord cacheRecord = new CacheRecord();
            cacheRecord.label = config.optString(StringDecoder2.decode(new byte[0], 40));
            String optString = config.optString(StringDecoder2.decode(new byte[0], 96));
            cacheRecord.name = optString;
            cacheRecord.priority = parsePriority(config);
            cacheRecord.timestamp = expireTime;
            cacheRecord.config = mergeConfig(optString, config);
            records.add(cacheRecord);
        } else {
            Logger2.info(StringDecoder.decode(new byte[0], 7), StringDecoder2.decode(new byte[0], 60));
        }
        if (!records.isEmpty()) {
            ConfigManager.getInstance().saveEntriesAsync(records);
        } else {
            Logger2.info(StringDecoder.decode(new byte[0], 199), StringDecoder2.decode(new byte[0], 83));
        }
    }

    private static void cacheMinimalConfig(JSONObject config, long expireTime) {
        ArrayList records = new ArrayList();
        if (config != null) {
            CacheRecord cacheRecord = new CacheRecord();
            cacheRecord.name = config.optString(StringDecoder2.decode(new byte[0], 107));
            cacheRecord.timestamp = expireTime;
            records.add(cacheRecord);
        }
        if (!records.isEmpty()) {
            ConfigManager.getInstance().saveEntriesAsync(records);
        } else {
            Logger2.info(StringDecoder.decode(new byte[0], 75), StringDecoder2.decode(new byte[0], 101));
        }
    }

    private static void cacheConfigForMode(JSONObject config, long expireTime, int version) throws JSONException {
        ArrayList records = new ArrayList();
        if (config != null) {
            CacheRecord cacheRecord = new CacheRecord();
            cacheRecord.label = config.optString(StringDecoder2.decode(new byte[0], 20));
            String optString = config.optString(StringDecoder.decode(new byte[0], 140));
            cacheRecord.name = optString;
            cacheRecord.priority = parsePriority(config);
            cacheRecord.timestamp = expireTime;
            // Carry over the array from the cached entry when the response omits it
            if (!config.has(StringDecoder2.decode(new byte[0], 19))) {
                CacheRecord entry = ConfigManager.getInstance().getEntry(optString);
                if (entry != null && entry.config != null && entry.config.optJSONArray(StringDecoder2.decode(new byte[0], 97)) != null) {
                    config.put(StringDecoder2.decode(new byte[0], 52), entry.config.optJSONArray(StringDecoder.decode(new byte[0], 222)));
                }
            }
            cacheRecord.config = config;
            records.add(cacheRecord);
        }
        if (!records.isEmpty()) {
            ConfigManager.getInstance().saveEntriesAsync(records);
        } else {
            Logger2.info(StringDecoder.decode(new byte[0], 247), StringDecoder2.decode(new byte[0], 114));
        }
    }

    private static int parsePriority(JSONObject config) {
        try {
            int optInt = config.optInt(StringDecoder2.decode(new byte[0], 174), MAX_PRIORITY);
            if (optInt >= 0 && optInt <= MAX_PRIORITY) {
                return optInt;
            }
        } catch (Exception e) {
            Logger2.info(StringDecoder.decode(new byte[0], 239), StringDecoder.decode(new byte[0], 100) + e.getMessage());
        }
        return MAX_PRIORITY;
    }

    private static JSONObject mergeConfig(String name, JSONObject config) {
        try {
            CacheRecord entry = ConfigManager.getInstance().getEntry(name);
            JSONArray optJSONArray = entry != null && entry.config != null ? entry.config.optJSONArray(StringDecoder.decode(new byte[0], 113)) : null;
            JSONArray optJSONArray2 = config.optJSONArray(StringDecoder.decode(new byte[0], 93));
            config.put(StringDecoder2.decode(new byte[0], 202), mergeArrays(optJSONArray, optJSONArray2));
            return config;
        } catch (Exception e) {
            Logger2.error(StringDecoder2.decode(new byte[0], 54), StringDecoder.decode(new byte[0], 75) + e.toString());
            return null;
        }
    }

    // Each incoming item replaces a cached item with the same id; some incoming items are only used as removals
    private static JSONArray mergeArrays(JSONArray cached, JSONArray incoming) {
        int i = 0;
        while (true) {
            try {
                if (incoming != null && i < incoming.length()) {
                    JSONObject optJSONObject = incoming.optJSONObject(i);
                    String optString = optJSONObject.optString(StringDecoder2.decode(new byte[0], 218));
                    int k = 0;
                    while (true) {
                        if (cached == null || k >= cached.length()) {
                            break;
                        } else if (TextUtils.equals(optString, cached.optJSONObject(k).optString(StringDecoder.decode(new byte[0], 151)))) {
                            cached.remove(k);
                            break;
                        } else {
                            k++;
                        }
                    }
                    if (!optJSONObject.has(StringDecoder.decode(new byte[0], 188)) || (optJSONObject.has(StringDecoder2.decode(new byte[0], 163)) && !TextUtils.equals(optJSONObject.optString(StringDecoder2.decode(new byte[0], 184)), StringDecoder.decode(new byte[0], 217)))) {
                        if (cached == null) {
                            cached = new JSONArray();
                        }
                        cached.put(optJSONObject);
                    }
                    i++;
                } else {
                    return cached;
                }
            } catch (Exception e) {
                Logger2.error(StringDecoder.decode(new byte[0], 221), StringDecoder.decode(new byte[0], 201) + e.toString());
                return cached;
            }
        }
    }

    private static void cacheRemaining(List<String> names, long expireTime, List<String> received) {
        try {
            if (names.size() != received.size()) {
                names.removeAll(received);
                cacheTimestamps(names, expireTime);
            }
        } catch (Exception e) {
            Logger2.error(StringDecoder.decode(new byte[0], 47), StringDecoder2.decode(new byte[0], 86) + e.toString());
        }
    }

    private static void cacheTimestamps(List<String> names, long expireTime) {
        try {
            ArrayList records = new ArrayList();
            for (int i = 0; i < names.size(); i++) {
                CacheRecord cacheRecord = new CacheRecord();
                cacheRecord.name = names.get(i);
                cacheRecord.priority = MAX_PRIORITY;
                cacheRecord.timestamp = expireTime;
                records.add(cacheRecord);
            }
            ConfigManager.getInstance().saveEntriesAsync(records);
        } catch (Exception e) {
            Logger2.error(StringDecoder.decode(new byte[0], 156), StringDecoder2.decode(new byte[0], 132) + e.toString());
        }
    }

    public static void submitJsonAsync(JSONObject config) {
        TaskExecutor.execute(new DelayedSendTask(config));
    }


}
