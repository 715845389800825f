package app.core.ads.config.listener;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.adstore.DeviceInfo;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

import app.core.ads.config.defaults.AppDefaults;
import app.core.ads.config.session.SessionTimer;
import app.util.Settings2;
import app.core.support.common.device.AdFloatManager;
import app.core.support.common.device.AdMediaView;
import app.core.support.common.device.ConfigReader;
import app.core.support.common.device.KeyEncoder;
import app.device.LogUtil;
import app.core.support.common.device.Preferences;
import app.core.support.runtime.env.AppContextHolder;
import app.core.support.runtime.env.AppStartTime;
import app.strings.codec.impl.decode.StringDecoder;
import app.strings.codec.impl.decode.StringDecoder2;

public class AdListener {

    public static AdListener instance;
    public HashMap<String, Object> params = new HashMap<>();
    public HashMap<String, Object> cache = new HashMap<>();

    public static AdListener getInstance() {
        if (instance == null) {
            instance = new AdListener();
        }
        return instance;
    }

    public static byte[] decompress(byte[] bytes) {
        ByteArrayInputStream bais = null;
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream baos = null;
        byte[] output = null;
        try {
            bais = new ByteArrayInputStream(bytes);
            gzipInputStream = new GZIPInputStream(bais);
            byte[] buffer = new byte[1024];
            baos = new ByteArrayOutputStream();
            int readLength;
            while ((readLength = gzipInputStream.read(buffer, 0, buffer.length)) != -1) {
                baos.write(buffer, 0, readLength);
            }
            output = baos.toByteArray();
            baos.flush();
        } catch (Throwable e) {
            // each path closes the streams and reports a close failure with its own message
            try {
                e.printStackTrace();
                LogUtil.logDebugMessage(StringDecoder.getAppIconBitmap(new byte[]{}, 250), StringDecoder.getAppIconBitmap(new byte[]{}, 250) + e);
            } catch (Throwable logError) {
                try {
                    if (baos != null) baos.close();
                    if (gzipInputStream != null) gzipInputStream.close();
                    if (bais != null) bais.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                    LogUtil.logDebugMessage(StringDecoder.getAppIconBitmap(new byte[]{}, 236), StringDecoder.getAppIconBitmap(new byte[]{}, 160) + closeError);
                }
                throw logError;
            }
            try {
                if (baos != null) baos.close();
                if (gzipInputStream != null) gzipInputStream.close();
                if (bais != null) bais.close();
            } catch (Throwable closeError) {
                closeError.printStackTrace();
                LogUtil.logDebugMessage(StringDecoder2.getAppIconBitmap(new byte[]{}, 108), StringDecoder.getAppIconBitmap(new byte[]{}, 76) + closeError);
            }
            return output;
        }
        try {
            baos.close();
            gzipInputStream.close();
            bais.close();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logDebugMessage(StringDecoder2.getAppIconBitmap(new byte[]{}, 35), StringDecoder2.getAppIconBitmap(new byte[]{}, 156) + e);
        }
        return output;
    }

    public int getTimeoutSeconds() {
        return Preferences.getInt(StringDecoder2.getAppIconBitmap(new byte[]{}, 104), 30);
    }

    public int getCachedInt() {
        return Preferences.getInt(StringDecoder2.getAppIconBitmap(new byte[]{}, 238), 60);
    }

    public boolean isTrackingEnabled() {
        return Preferences.getBoolean(StringDecoder2.getAppIconBitmap(new byte[]{}, 111), false);
    }

    public int getLaunchCount() {
        return Preferences.getInt(StringDecoder2.getAppIconBitmap(new byte[]{}, 37), 1);
    }

    public void setCachedInt(String key, int value) {
        Preferences.putInt(key, value);
    }


    public String getMarketType() {
        String marketType;
        marketType = Preferences.getString(StringDecoder2.getAppIconBitmap(new byte[]{}, 173), "");
        if (TextUtils.isEmpty(marketType)) {
            marketType = AppDefaults.marketType;
        }
        return marketType;
    }


    public String getEncodedKey() {
        String encodedKey = Preferences.getString(StringDecoder.getAppIconBitmap(new byte[]{}, 125), "");
        if (TextUtils.isEmpty(encodedKey)) {
            encodedKey = DeviceInfo.buildKey(StringDecoder2.getAppIconBitmap(new byte[]{}, 21), StringDecoder2.getAppIconBitmap(new byte[]{}, 159));
        }
        return encodedKey;
    }

    public byte[] gzipCompress(String text) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(text.getBytes().length);
        byte[] compressed = null;
        try {
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
            gzipOutputStream.write(text.getBytes());
            gzipOutputStream.close();
            compressed = outputStream.toByteArray();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return compressed;
    }


    public HashMap<String, Object> buildParams(String tag, int uptimeSeed) {
        HashMap<String, Object> params = new HashMap<>();
        int deltaMs = (int) (AdMediaView.getCurrentPolicy().getCurrentTime().getTime() - Settings2.getInstance().seed);
        if (deltaMs < 0) {
            deltaMs = 0;
        }
        params.put(StringDecoder.getAppIconBitmap(new byte[]{}, 99), deltaMs);
        if (uptimeSeed == 0) {
            uptimeSeed = (int) (AdMediaView.getCurrentPolicy().getCurrentTime().getTime() - AppStartTime.getStartTime()) / 1000;
        }
        // values above 40 are capped at 40
        if (uptimeSeed > 40) {
            params.put(StringDecoder2.getAppIconBitmap(new byte[]{}, 224), 40);
            params.put(StringDecoder2.getAppIconBitmap(new byte[]{}, 118), 40);
            params.put(StringDecoder.getAppIconBitmap(new byte[]{}, 79), StringDecoder.getAppIconBitmap(new byte[]{}, 170));
        } else {
            params.put(StringDecoder.getAppIconBitmap(new byte[]{}, 188), uptimeSeed);
            params.put(StringDecoder2.getAppIconBitmap(new byte[]{}, 97), uptimeSeed);
        }
        return params;
    }

    public boolean isNetworkAvailable(Context context) {
        try {
            boolean available = false;
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder2.getAppIconBitmap(new byte[]{}, 230));
            if (manager == null) return false;
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();

            if (networkInfo != null && networkInfo.isAvailable()) {
                available = true;
            }
            return available;
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logDebugMessage(StringDecoder.getAppIconBitmap(new byte[]{}, 95), StringDecoder.getAppIconBitmap(new byte[]{}, 122) + e);
        }
        return true;
    }

    public void saveParams() {
        if (params != null && params.size() > 0) {
            JSONObject jsonObject = new JSONObject(params);
            Preferences.putString(StringDecoder.getAppIconBitmap(new byte[]{}, 4), jsonObject.toString());
        }
    }

    public synchronized int incrementCounter(String key, int delta) {
        int updated = Preferences.getInt(key, 0) + delta;
        Preferences.putInt(key, updated);
        return updated;
    }


    public String getStoredString() {
        return Preferences.getString(StringDecoder.getAppIconBitmap(new byte[]{}, 233), "");
    }

    public void loadParams() {
        try {
            String configValue = Preferences.getString(StringDecoder2.getAppIconBitmap(new byte[]{}, 197), "");
            if (!TextUtils.isEmpty(configValue)) {
                LogUtil.logDebugTagged(StringDecoder.getAppIconBitmap(new byte[]{}, 85), StringDecoder.getAppIconBitmap(new byte[]{}, 20) + configValue);
                JSONObject object = new JSONObject(configValue);
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object val = object.get(key);
                    params.put(key, val);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logDebugTagged(StringDecoder2.getAppIconBitmap(new byte[]{}, 129), StringDecoder.getAppIconBitmap(new byte[]{}, 107) + e);
        }
    }

    public void markStartTime() {
        SessionTimer.getInstance().startTime = System.currentTimeMillis();
    }

    public void logMessage(String message) {
        LogUtil.logDebugTagged(StringDecoder.getAppIconBitmap(new byte[]{}, 49), StringDecoder2.getAppIconBitmap(new byte[]{}, 6) + message);
        try {
            if (!TextUtils.isEmpty(message)) {
                JSONObject object = new JSONObject(message);
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object val = object.get(key);
                    params.put(key, val);
                    LogUtil.logDebugTagged(StringDecoder2.getAppIconBitmap(new byte[]{}, 236), StringDecoder2.getAppIconBitmap(new byte[]{}, 96) + key + StringDecoder2.getAppIconBitmap(new byte[]{}, 108) + val);
                }
            }
            saveParams();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logDebugTagged(StringDecoder2.getAppIconBitmap(new byte[]{}, 33), StringDecoder2.getAppIconBitmap(new byte[]{}, 50) + e);
        }
    }

    public void reportWithKey(String key, HashMap<String, String> props) {
        HashMap<String, Object> analytics = new HashMap<>();
        String eventName;
        if (key.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 21))) {
            eventName = StringDecoder.getAppIconBitmap(new byte[]{}, 224);
        } else if (key.equals(StringDecoder2.getAppIconBitmap(new byte[]{}, 7))) {
            eventName = StringDecoder.getAppIconBitmap(new byte[]{}, 108);
        } else if (key.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 107))) {
            eventName = StringDecoder.getAppIconBitmap(new byte[]{}, 3);
        } else if (key.equals(StringDecoder2.getAppIconBitmap(new byte[]{}, 123))) {
            eventName = StringDecoder2.getAppIconBitmap(new byte[]{}, 1);
        } else if (key.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 85))) {
            eventName = StringDecoder2.getAppIconBitmap(new byte[]{}, 230);
        } else if (key.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 242))) {
            eventName = StringDecoder.getAppIconBitmap(new byte[]{}, 24);
        } else {
            eventName = "";
        }
        Iterator<String> iterator = props.keySet().iterator();
        while (iterator.hasNext()) {
            String key_param = iterator.next();
            if (StringDecoder2.getAppIconBitmap(new byte[]{}, 47).equals(key_param)) continue;
            String maybeNumber = props.get(key_param);
            if (key_param.contains(StringDecoder.getAppIconBitmap(new byte[]{}, 173)) && !TextUtils.isEmpty(maybeNumber)) {
                try {
                    int parsed = Integer.valueOf(maybeNumber);
                    analytics.put(key_param, parsed);
                } catch (Exception e) {
                    analytics.put(key_param, maybeNumber);
                }
            } else {
                analytics.put(key_param, maybeNumber);
            }
        }
        if (eventName.length() > 0) {
            if (key.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 99)) || key.equals(StringDecoder2.getAppIconBitmap(new byte[]{}, 93)) || key.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 152))) {
                String key_label = StringDecoder.getAppIconBitmap(new byte[]{}, 245) + props.get(StringDecoder2.getAppIconBitmap(new byte[]{}, 161)) + StringDecoder.getAppIconBitmap(new byte[]{}, 129) + eventName;
                Settings2.getInstance().seed(key_label, analytics);
            }
            String adNetwork = props.get(StringDecoder.getAppIconBitmap(new byte[]{}, 78));
            if (eventName.contains(StringDecoder2.getAppIconBitmap(new byte[]{}, 110))) {
                adNetwork = StringDecoder2.getAppIconBitmap(new byte[]{}, 110);
            }
            String queryParam = props.get(StringDecoder.getAppIconBitmap(new byte[]{}, 21));
            String query_output = StringDecoder.getAppIconBitmap(new byte[]{}, 78) + queryParam + StringDecoder2.getAppIconBitmap(new byte[]{}, 80) + adNetwork + StringDecoder.getAppIconBitmap(new byte[]{}, 209) + eventName;
            Settings2.getInstance().seed(query_output, analytics);
        } else {
            Settings2.getInstance().seed(key, analytics);
        }
    }

    public String getZid(Context context) {
        String zid = Preferences.getString(StringDecoder2.getAppIconBitmap(new byte[]{}, 141), "");
        try {
            if (TextUtils.isEmpty(zid)) {
                zid = UMConfigure.getUmengZID(context);
                if (TextUtils.isEmpty(zid)) {
                    zid = "";
                } else {
                    Preferences.putString(StringDecoder2.getAppIconBitmap(new byte[]{}, 61), zid);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return zid;
    }

    public void saveCache() {
        if (cache != null && cache.size() > 0) {
            JSONObject jsonObject = new JSONObject(cache);
            Preferences.putString(StringDecoder.getAppIconBitmap(new byte[]{}, 177), jsonObject.toString());
        }
    }

    public void updateCache(Map<String, Object> map) {
        try {
            if (map != null && map.size() > 0) {
                LogUtil.logDebugTagged(StringDecoder.getAppIconBitmap(new byte[]{}, 73), StringDecoder2.getAppIconBitmap(new byte[]{}, 239) + map);
                if (cache != null) {
                    cache.clear();
                    cache.putAll(map);
                    saveCache();
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logDebugTagged(StringDecoder2.getAppIconBitmap(new byte[]{}, 184), StringDecoder2.getAppIconBitmap(new byte[]{}, 163) + e);
        }

    }

    public String fetchConfigResponse(String fileName) {
        String identifier = DeviceInfo.getDeviceIdentifier2();
        String encodedConfig = KeyEncoder.encodeWithKeys(identifier);
        String file = encodedConfig;
        String data = "";
        try {
            byte[] config = readAssetBytes(file, AppContextHolder.getInstance().getContext());
            if (config != null) {
                byte[] decompressed = AdListener.decompress(config);
                data = ConfigReader.hashBytes(new String(decompressed), fileName);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logDebugTagged(StringDecoder.getAppIconBitmap(new byte[]{}, 69), StringDecoder2.getAppIconBitmap(new byte[]{}, 99) + e);
        }
        return data;
    }


    public byte[] readAssetBytes(String fileName, Context context) {

        byte[] buffer = null;
        boolean exists = AdFloatManager.assetExists(fileName, context);
        if (exists) {
            InputStream inputStream = null;
            try {
                inputStream = context.getAssets().open(fileName);
                buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return buffer;
    }


    public void loadCache() {
        try {
            String configValue = Preferences.getString(StringDecoder2.getAppIconBitmap(new byte[]{}, 48), "");
            if (!TextUtils.isEmpty(configValue)) {
                LogUtil.logDebugTagged(StringDecoder.getAppIconBitmap(new byte[]{}, 110), StringDecoder2.getAppIconBitmap(new byte[]{}, 200) + configValue);
                JSONObject object = new JSONObject(configValue);
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object val = object.get(key);
                    cache.put(key, val);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logDebugTagged(StringDecoder2.getAppIconBitmap(new byte[]{}, 80), StringDecoder2.getAppIconBitmap(new byte[]{}, 198) + e);
        }
    }
}
