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

    public static boolean shouldUpload(String str) {
        return isDue(str);
    }
    private static ConcurrentHashMap<String, Long> throttleMap = new ConcurrentHashMap();
    public static final String STRING_54 = StringDecoder.decode(new byte[0], 54);
    private static final String STRING_137 = StringDecoder2.decode(new byte[0], 137);
    private static final long HALF_HOUR_MILLIS = 1800000;
    private static final long TWO_DAYS_MILLIS = 172800000;
    private static final String STRING_141 = StringDecoder2.decode(new byte[0], 141);
    private static ConcurrentHashMap<String, Boolean> enabledMap = new ConcurrentHashMap();

    private static boolean isConfigExpired(String str) {
        if (!NetworkUtils.isNetworkConnected()) {
            Logger2.info(StringDecoder2.decode(new byte[0], 140), StringDecoder2.decode(new byte[0], 163));
            return false;
        }
        CacheRecord entry = ConfigManager.getInstance().getEntry(str);
        if (entry == null) {
            return true;
        }
        long j = entry.timestamp;
        // Expired when the stored time has passed or lies implausibly far in the future
        return j < System.currentTimeMillis() || j - System.currentTimeMillis() > 172800000;
    }

    private static boolean isDue(String str) {
        Long l = (Long) throttleMap.get(str);
        return l == null || l.longValue() - System.currentTimeMillis() < 0 || l.longValue() - System.currentTimeMillis() > 1800000;
    }


    public static void upload(List<String> list) {
        performUpload(list);
    }


    public static void uploadEvent(String str) {
        if (isConfigExpired(str)) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(str);
            performUpload(arrayList);
            return;
        }
        Logger2.info(StringDecoder.decode(new byte[0], 235), StringDecoder2.decode(new byte[0], 236));
    }


    private static String buildRequestBody(List<String> list) {
        JSONArray jSONArray = new JSONArray();
        try {
            for (int i = 0; i < list.size(); i++) {
                JSONObject jSONObject = new JSONObject();
                String str = list.get(i);
                jSONObject.put(StringDecoder2.decode(new byte[0], 133), str);
                jSONObject.put(StringDecoder.decode(new byte[0], 17), ConfigManager.getInstance().getPayload(str));
                jSONArray.put(jSONObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONArray.toString();
    }

    private static final int MAX_PRIORITY = 100;
    public static final String STRING_180 = StringDecoder.decode(new byte[0], 180);
    private static final String STRING_205 = StringDecoder.decode(new byte[0], 205);
    public static void submitAsync(String str) {
        TaskExecutor.execute(new UploadTask(str));

    }


    public static void handleResponse(String str, List<String> list) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.optInt(StringDecoder.decode(new byte[0], 80)) == 0) {
                markThrottled(list);
                JSONArray optJSONArray = jSONObject.optJSONObject(StringDecoder2.decode(new byte[0], 206)).optJSONArray(StringDecoder2.decode(new byte[0], 200));
                handleConfigArray(optJSONArray, list);
            }
        } catch (Exception e) {
            Logger2.info(StringDecoder2.decode(new byte[0], 142), StringDecoder.decode(new byte[0], 253) + e.toString());
        }
    }

    private static void markThrottled(List<String> list) {
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                throttleMap.put(list.get(i), System.currentTimeMillis() + 1800000);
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
                        String str = (String) obj;
                        Logger2.info(StringDecoder2.decode(new byte[0], 185), StringDecoder.decode(new byte[0], 100) + str);
                        TaskExecutor.execute(new MessageTask(this, str));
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


    private static void performUpload(List<String> list) {
        Logger2.info(StringDecoder.decode(new byte[0], 188), StringDecoder.decode(new byte[0], 60) + list.toString());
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
                hashMap.put(StringDecoder2.decode(new byte[0], 191), buildRequestBody(list));
                hashMap.put(StringDecoder2.decode(new byte[0], 72), AppContext.getAppVersion());
                hashMap.put(StringDecoder2.decode(new byte[0], 100), StringDecoder.decode(new byte[0], 136));
                hashMap.put(StringDecoder2.decode(new byte[0], 98), StringDecoder.decode(new byte[0], 194));
                String sessionId = SessionManager.getInstance().getSessionId();
                Logger2.info(StringDecoder.decode(new byte[0], 51), StringDecoder2.decode(new byte[0], 226) + sessionId);
                String postSigned = HttpUtil.postSigned(sessionId, hashMap, true);
                Logger2.info(StringDecoder2.decode(new byte[0], 198), StringDecoder2.decode(new byte[0], 241) + postSigned);
                handleResponse(postSigned, list);
            } catch (Exception e) {
                Logger2.error(StringDecoder.decode(new byte[0], 21), StringDecoder.decode(new byte[0], 107) + e.getMessage());
            } finally {
                uploading.set(false);
            }
        }
    }

    private static void handleConfigArray(JSONArray jSONArray, List<String> list) throws JSONException {
        Logger2.info(StringDecoder.decode(new byte[0], 133), StringDecoder.decode(new byte[0], 180));
        // Next refresh lands at a random point between one and two days from now
        long currentTimeMillis = System.currentTimeMillis() + 86400000 + new Random().nextInt(86400000);
        if (jSONArray != null && jSONArray.length() > 0) {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                String optString = optJSONObject == null ? "" : optJSONObject.optString(StringDecoder2.decode(new byte[0], 104));
                Logger2.info(StringDecoder.decode(new byte[0], 117), StringDecoder.decode(new byte[0], 162) + optString);
                if (!TextUtils.isEmpty(optString)) {
                    arrayList.add(optString);
                    applyConfig(optString, optJSONObject, currentTimeMillis);
                }
            }
            cacheRemaining(list, currentTimeMillis, arrayList);
            return;
        }
        cacheTimestamps(list, currentTimeMillis);
    }

    private static void applyConfig(String str, JSONObject jSONObject, long j) throws JSONException {
        int optInt;
        int optInt2 = jSONObject == null ? 0 : jSONObject.optInt(StringDecoder.decode(new byte[0], 194));
        int intConfig = ConfigManager.getInstance().getIntConfig(str);
        Logger2.info(StringDecoder2.decode(new byte[0], 136), StringDecoder2.decode(new byte[0], 93) + intConfig + StringDecoder.decode(new byte[0], 100) + optInt2);
        if (intConfig > 0 && optInt2 <= intConfig) {
            cacheMinimalConfig(jSONObject, j);
            return;
        }
        if (jSONObject != null) {
            optInt = jSONObject.optInt(StringDecoder.decode(new byte[0], 62));
        } else {
            optInt = -1;
        }
        Logger2.info(StringDecoder2.decode(new byte[0], 228), StringDecoder2.decode(new byte[0], 191) + optInt);
        if (optInt == 0 || optInt == 1) {
            cacheConfigForMode(jSONObject, j, optInt2);
        } else if (optInt == 2) {
            cacheFullConfig(jSONObject, j);
        } else {
            Logger2.info(StringDecoder.decode(new byte[0], 210), StringDecoder2.decode(new byte[0], 58));
        }
    }

    private static void cacheFullConfig(JSONObject jSONObject, long j) {
        ArrayList arrayList = new ArrayList();
        if (jSONObject != null && jSONObject.has(StringDecoder.decode(new byte[0], 84))) {
            CacheRecord cacheRecord = new CacheRecord();
            cacheRecord.label = jSONObject.optString(StringDecoder2.decode(new byte[0], 40));
            String optString = jSONObject.optString(StringDecoder2.decode(new byte[0], 96));
            cacheRecord.name = optString;
            cacheRecord.priority = parsePriority(jSONObject);
            cacheRecord.timestamp = j;
            cacheRecord.config = mergeConfig(optString, jSONObject);
            arrayList.add(cacheRecord);
        } else {
            Logger2.info(StringDecoder.decode(new byte[0], 7), StringDecoder2.decode(new byte[0], 60));
        }
        if (!arrayList.isEmpty()) {
            ConfigManager.getInstance().saveEntriesAsync(arrayList);
        } else {
            Logger2.info(StringDecoder.decode(new byte[0], 199), StringDecoder2.decode(new byte[0], 83));
        }
    }

    private static void cacheMinimalConfig(JSONObject jSONObject, long j) {
        ArrayList arrayList = new ArrayList();
        if (jSONObject != null) {
            CacheRecord cacheRecord = new CacheRecord();
            cacheRecord.name = jSONObject.optString(StringDecoder2.decode(new byte[0], 107));
            cacheRecord.timestamp = j;
            arrayList.add(cacheRecord);
        }
        if (!arrayList.isEmpty()) {
            ConfigManager.getInstance().saveEntriesAsync(arrayList);
        } else {
            Logger2.info(StringDecoder.decode(new byte[0], 75), StringDecoder2.decode(new byte[0], 101));
        }
    }

    private static void cacheConfigForMode(JSONObject jSONObject, long j, int i) throws JSONException {
        ArrayList arrayList = new ArrayList();
        if (jSONObject != null) {
            CacheRecord cacheRecord = new CacheRecord();
            cacheRecord.label = jSONObject.optString(StringDecoder2.decode(new byte[0], 20));
            String optString = jSONObject.optString(StringDecoder.decode(new byte[0], 140));
            cacheRecord.name = optString;
            cacheRecord.priority = parsePriority(jSONObject);
            cacheRecord.timestamp = j;
            // Carry over the array from the cached entry when the response omits it
            if (!jSONObject.has(StringDecoder2.decode(new byte[0], 19))) {
                CacheRecord entry = ConfigManager.getInstance().getEntry(optString);
                if (entry != null && entry.config != null && entry.config.optJSONArray(StringDecoder2.decode(new byte[0], 97)) != null) {
                    jSONObject.put(StringDecoder2.decode(new byte[0], 52), entry.config.optJSONArray(StringDecoder.decode(new byte[0], 222)));
                }
            }
            cacheRecord.config = jSONObject;
            arrayList.add(cacheRecord);
        }
        if (!arrayList.isEmpty()) {
            ConfigManager.getInstance().saveEntriesAsync(arrayList);
        } else {
            Logger2.info(StringDecoder.decode(new byte[0], 247), StringDecoder2.decode(new byte[0], 114));
        }
    }

    private static int parsePriority(JSONObject jSONObject) {
        try {
            int optInt = jSONObject.optInt(StringDecoder2.decode(new byte[0], 174), 100);
            if (optInt >= 0 && optInt <= 100) {
                return optInt;
            }
        } catch (Exception e) {
            Logger2.info(StringDecoder.decode(new byte[0], 239), StringDecoder.decode(new byte[0], 100) + e.getMessage());
        }
        return 100;
    }

    private static JSONObject mergeConfig(String str, JSONObject jSONObject) {
        try {
            CacheRecord entry = ConfigManager.getInstance().getEntry(str);
            JSONArray optJSONArray = entry != null && entry.config != null ? entry.config.optJSONArray(StringDecoder.decode(new byte[0], 113)) : null;
            JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 93));
            jSONObject.put(StringDecoder2.decode(new byte[0], 202), mergeArrays(optJSONArray, optJSONArray2));
            return jSONObject;
        } catch (Exception e) {
            Logger2.error(StringDecoder2.decode(new byte[0], 54), StringDecoder.decode(new byte[0], 75) + e.toString());
            return null;
        }
    }

    // Each incoming item replaces a cached item with the same id; some incoming items are only used as removals
    private static JSONArray mergeArrays(JSONArray jSONArray, JSONArray jSONArray2) {
        int i = 0;
        while (true) {
            try {
                if (jSONArray2 != null && i < jSONArray2.length()) {
                    JSONObject optJSONObject = jSONArray2.optJSONObject(i);
                    String optString = optJSONObject.optString(StringDecoder2.decode(new byte[0], 218));
                    int i2 = 0;
                    while (true) {
                        if (jSONArray == null || i2 >= jSONArray.length()) {
                            break;
                        } else if (TextUtils.equals(optString, jSONArray.optJSONObject(i2).optString(StringDecoder.decode(new byte[0], 151)))) {
                            jSONArray.remove(i2);
                            break;
                        } else {
                            i2++;
                        }
                    }
                    if (!optJSONObject.has(StringDecoder.decode(new byte[0], 188)) || (optJSONObject.has(StringDecoder2.decode(new byte[0], 163)) && !TextUtils.equals(optJSONObject.optString(StringDecoder2.decode(new byte[0], 184)), StringDecoder.decode(new byte[0], 217)))) {
                        if (jSONArray == null) {
                            jSONArray = new JSONArray();
                        }
                        jSONArray.put(optJSONObject);
                    }
                    i++;
                } else {
                    return jSONArray;
                }
            } catch (Exception e) {
                Logger2.error(StringDecoder.decode(new byte[0], 221), StringDecoder.decode(new byte[0], 201) + e.toString());
                return jSONArray;
            }
        }
    }

    private static void cacheRemaining(List<String> list, long j, List<String> list2) {
        try {
            if (list.size() != list2.size()) {
                list.removeAll(list2);
                cacheTimestamps(list, j);
            }
        } catch (Exception e) {
            Logger2.error(StringDecoder.decode(new byte[0], 47), StringDecoder2.decode(new byte[0], 86) + e.toString());
        }
    }

    private static void cacheTimestamps(List<String> list, long j) {
        try {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                CacheRecord cacheRecord = new CacheRecord();
                cacheRecord.name = list.get(i);
                cacheRecord.priority = 100;
                cacheRecord.timestamp = j;
                arrayList.add(cacheRecord);
            }
            ConfigManager.getInstance().saveEntriesAsync(arrayList);
        } catch (Exception e) {
            Logger2.error(StringDecoder.decode(new byte[0], 156), StringDecoder2.decode(new byte[0], 132) + e.toString());
        }
    }

    public static void submitJsonAsync(JSONObject jSONObject) {
        TaskExecutor.execute(new DelayedSendTask(jSONObject));
    }


}
