package com.xiaomi.onetrack.config;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.network.HttpUtil;
import com.xiaomi.onetrack.network.NetworkUtils;
import com.xiaomi.onetrack.util.DeviceInfo;
import com.xiaomi.onetrack.util.DeviceUtil;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.PrefUtil;
import com.xiaomi.onetrack.util.SessionManager;
import com.xiaomi.onetrack.util.TaskExecutor;
import com.xiaomi.onetrack.util.oaid.OaidHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringcodec.core.runtime.text.decode.StringDecoder;
import stringcodec.core.runtime.text.decode.StringDecoder2;

public class RemoteConfigManager {
    private static final long CACHE_EXPIRE_MS = 48 * 3600_000L;
    private static ConcurrentHashMap<Integer, Integer> sampleRates = new ConcurrentHashMap<>();
    private static final String STORE_KEY = StringDecoder2.decode(new byte[]{}, 231);
    public static final String FIELD_NAME = StringDecoder2.decode(new byte[]{}, 247);
    private static final String SLOT_NAME = StringDecoder.decode(new byte[]{}, 69);

    private static final String ENTRY_NAME = StringDecoder2.decode(new byte[]{}, 246);

    private static final String ITEM_NAME = StringDecoder.decode(new byte[]{}, 6);

    // ── 公开 API ──────────────────────────────────────────────────
    public static void init() {
        TaskExecutor.execute(new ConfigInitTask());
    }

    public static void syncConfig() {
        if (shouldRefresh()) {
            fetchConfig();
        } else {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 254), StringDecoder.decode(new byte[]{}, 217));
        }
    }

    public static Map<Integer, Integer> getSampleRates() {
        try {
            if (!sampleRates.isEmpty()) {
                return sampleRates;
            }
            String json = PrefUtil.getConfigJson();
            if (!TextUtils.isEmpty(json)) {
                JSONArray items = new JSONObject(json).optJSONArray(StringDecoder2.decode(new byte[]{}, 254));
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    int typeId = item.optInt(StringDecoder.decode(new byte[]{}, 65));
                    int sampleRate = item.optInt(StringDecoder.decode(new byte[]{}, 81));
                    if (typeId > 0 && sampleRate > 0) {
                        sampleRates.put(typeId, sampleRate);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 84), StringDecoder2.decode(new byte[]{}, 146) + e.toString());
        }
        return sampleRates.isEmpty() ? defaultSampleRates() : sampleRates;
    }

    public static void forceSync() {
        fetchConfig();
    }

    // ── 内部 ──────────────────────────────────────────────────────
    private static boolean shouldRefresh() {
        if (!NetworkUtils.isNetworkConnected()) {
            Logger2.info(StringDecoder2.decode(new byte[]{}, 223), StringDecoder.decode(new byte[]{}, 234));
            return false;
        }
        if (TextUtils.isEmpty(PrefUtil.getConfigJson())) {
            return true;
        }
        long lastSync = PrefUtil.getNextSyncTime();
        return lastSync < System.currentTimeMillis()
                || (lastSync - System.currentTimeMillis()) > CACHE_EXPIRE_MS;
    }

    private static void fetchConfig() {
        if (DeviceInfo.isRestricted(StringDecoder.decode(new byte[]{}, 80))) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        try {
            Context context = AppContext.getContext();
            headers.put(StringDecoder.decode(new byte[]{}, 54), OaidHelper.getInstance().getOaid(context));
            headers.put(StringDecoder.decode(new byte[]{}, 180), DeviceInfo.getModel());
            headers.put(StringDecoder.decode(new byte[]{}, 145), DeviceInfo.getDevice());
            headers.put(StringDecoder2.decode(new byte[]{}, 233), DeviceInfo.isInternational() ? StringDecoder.decode(new byte[]{}, 186) : StringDecoder.decode(new byte[]{}, 196));
            headers.put(StringDecoder2.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 165));
            headers.put(StringDecoder.decode(new byte[]{}, 0), AppContext.getAppId());
            headers.put(StringDecoder2.decode(new byte[]{}, 61), DeviceInfo.getRegion());
            headers.put(StringDecoder.decode(new byte[]{}, 33), DeviceUtil.getDeviceId());
            headers.put(StringDecoder.decode(new byte[]{}, 192), DeviceInfo.getOsVersion());

            headers.put(StringDecoder.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 235));

            String url = SessionManager.getInstance().getConfigUrl();
            String json = HttpUtil.postSigned(url, headers, true);
            Logger2.debug(StringDecoder.decode(new byte[]{}, 202), StringDecoder2.decode(new byte[]{}, 168) + url + StringDecoder.decode(new byte[]{}, 160) + json);
            applyConfig(json);
        } catch (IOException e) {
            Logger2.debug(StringDecoder2.decode(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 154) + e.toString());
        }
    }

    private static HashMap<Integer, Integer> defaultSampleRates() {
        HashMap<Integer, Integer> map = new HashMap<>();
        map.put(1, 1000);
        map.put(2, 15000);
        map.put(3, 15 * 60000);
        return map;
    }

    private static void applyConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject root = new JSONObject(json);
            if (root.optInt(StringDecoder.decode(new byte[]{}, 235)) == 0) {
                String remoteVersion = root.optString(StringDecoder2.decode(new byte[]{}, 96));
                JSONObject data = root.optJSONObject(StringDecoder.decode(new byte[]{}, 139));
                if (data != null) {

                    JSONObject oneTrackConfig = data.optJSONObject(StringDecoder.decode(new byte[]{}, 169));
                    if (oneTrackConfig != null) {
                        SessionManager.getInstance().updateConfig(oneTrackConfig);
                    }
                    PrefUtil.putConfigData(data.toString());
                    sampleRates.clear();
                    PrefUtil.putConfigVersion(remoteVersion);
                }
                // 下次刷新时间：1~2 天后
                PrefUtil.setNextSyncTime(System.currentTimeMillis() + 86400_000L + (new Random().nextInt(24 * 60 * 60 * 1000)));
            }
        } catch (JSONException e) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 226) + e.toString());
        }
    }
}
