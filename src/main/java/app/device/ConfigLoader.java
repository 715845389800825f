package app.device;

import android.text.TextUtils;

import org.json.JSONObject;

import app.net.httpclient.FetchResult;
import app.net.httpclient.HttpClientManager;
import app.net.httpclient.PageLoader;
import app.strings.StringPool;
import app.strings.StringTable;

public class ConfigLoader {

    public static ConfigLoader instance;
    public static String TAG = "NetIpCityUtils";

    public static ConfigLoader getInstance() {
        if (instance == null) {
            instance = new ConfigLoader();
        }
        return instance;
    }

    public String getCity() {
        return Preferences.getString(StringTable.getAppIconBitmap(new byte[]{}, 213), "");
    }

    public String getIp() {
        return Preferences.getString(StringTable.getAppIconBitmap(new byte[]{}, 110), "");
    }

    public void loadIpCity() {
        String existingCity = Preferences.getString(StringPool.decode(new byte[]{}, 88), "");
        if (TextUtils.isEmpty(existingCity)) {
            HttpClientManager manager = HttpClientManager.getInstance();
            PageLoader.Callback callback = new PageLoader.Callback() {
                @Override
                public void onResult(FetchResult result) {
                    if (!TextUtils.isEmpty(result.getUrl())) {
                        try {
                            JSONObject resultJson = new JSONObject(result.getUrl());
                            String ip = resultJson.optString(StringPool.decode(new byte[]{}, 91));
                            String city = resultJson.optString(StringTable.getAppIconBitmap(new byte[]{}, 46));
                            String location = resultJson.optString(StringPool.decode(new byte[]{}, 207));
                            Preferences.putString(StringPool.decode(new byte[]{}, 226), city);
                            Preferences.putString(StringPool.decode(new byte[]{}, 63), ip);
                            Preferences.putString(StringPool.decode(new byte[]{}, 220), location);
                            Logger2.logDebugMessage(TAG,
                                    StringTable.getAppIconBitmap(new byte[]{}, 0) + city + StringPool.decode(new byte[]{}, 114) + ip + StringTable.getAppIconBitmap(new byte[]{}, 237) + location);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger2.logDebugMessage(TAG, StringTable.getAppIconBitmap(new byte[]{}, 168) + e.getMessage());
                        }
                    } else {
                        Logger2.logDebug(TAG, StringPool.decode(new byte[]{}, 39));
                    }
                }
            };
            manager.postFormAsync(StringTable.getAppIconBitmap(new byte[]{}, 45), null, callback, StringTable.getAppIconBitmap(new byte[]{}, 166));
        }
    }
}
