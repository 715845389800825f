package app.remote.config;

import android.app.Activity;
import android.text.TextUtils;

import com.adstore.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.KeyValueStore2;
import app.device.LogUtil;
import app.ads.bridge.Reporter;
import app.core.base.common.manager.BasePayClient;
import app.base.base.common.common.StringCodec;
import app.base.base.common.common.StringTable;
import app.core.base.base.remote.RemoteConfig;
import app.core.base.base.ads.AdDispatcher;

public class ConfigManager extends BasePayClient {
    public int sequence = -1;
    public String displayName = "";
    public String fallbackUrl = StringCodec.decode(new byte[]{}, 70);
    public String defaultUrl = StringTable.decode(new byte[]{}, 84);
    public int cachedLevel = -1;
    public String tagText = "";
    public boolean loaded = false;
    public boolean requested = false;

    public int priority = 1;

    public static int getSequence(ConfigManager manager) {
        return manager.sequence;
    }

    public static ConfigManager sharedInstance() {
        ConfigManager instance = (ConfigManager) BasePayClient.getInstance(ConfigManager.class);
        instance.fetchConfig();
        return instance;
    }

    public static void storeResponse(ConfigManager manager, String json) {
        manager.applyConfig(json);
    }

    public final void fetchConfig() {
        if (loaded || requested) return;
        requested = true;
        String cached = KeyValueStore2.getString(StringTable.decode(new byte[]{}, 201), "");
        parseConfig(cached);
    }

    // Reads the fields present in the config JSON; missing keys keep their current values.
    // Answers false when the config can't be read.
    public final boolean parseConfig(String config) {
        LogUtil.logDebugTagged(StringCodec.decode(new byte[]{}, 165), StringTable.decode(new byte[]{}, 213) + config);
        if (TextUtils.isEmpty(config)) return false;
        try {
            JSONObject json = new JSONObject(config);
            if (json.has(StringTable.decode(new byte[]{}, 189))) {
                fallbackUrl = json.getString(StringCodec.decode(new byte[]{}, 201));
            }
            if (json.has(StringTable.decode(new byte[]{}, 75))) {
                defaultUrl = json.getString(StringTable.decode(new byte[]{}, 234));
            }
            if (json.has(StringTable.decode(new byte[]{}, 227))) {
                sequence = Integer.parseInt(json.getString(StringTable.decode(new byte[]{}, 249)));
            }
            if (json.has(StringCodec.decode(new byte[]{}, 158))) {
                displayName = json.getString(StringCodec.decode(new byte[]{}, 237));
            }
            if (json.has(StringCodec.decode(new byte[]{}, 89))) {
                priority = json.getInt(StringTable.decode(new byte[]{}, 187));
            }
            if (json.has(StringTable.decode(new byte[]{}, 162))) {
                json.getInt(StringCodec.decode(new byte[]{}, 168));
            }
            cachedLevel = 0;
            tagText = "";
            if (json.has(StringTable.decode(new byte[]{}, 123))) {
                cachedLevel = json.getInt(StringCodec.decode(new byte[]{}, 162));
            }
            if (json.has(StringCodec.decode(new byte[]{}, 89))) {
                tagText = json.getString(StringCodec.decode(new byte[]{}, 185));
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public interface Callback {
        void onSequenceChanged(int sequence);
    }

    public int getSequence() { return sequence; }

    public String getTagText() { return tagText; }

    public void launchLink(Activity activity, int deviceId) {
        String url = resolveUrl() + StringTable.decode(new byte[]{}, 13) + deviceId
                + StringTable.decode(new byte[]{}, 87) + DeviceInfo.getAppLabel()
                + StringCodec.decode(new byte[]{}, 49) + DeviceInfo.getChannelName();
        AdDispatcher.getInstance().openUrl(activity, url, StringTable.decode(new byte[]{}, 45), "");
    }

    public void launchTagLink(Activity context, int deviceId) {
        String url = resolveTagUrl() + StringTable.decode(new byte[]{}, 122) + deviceId
                + StringTable.decode(new byte[]{}, 60) + DeviceInfo.getAppLabel()
                + StringCodec.decode(new byte[]{}, 67) + deviceId
                + StringTable.decode(new byte[]{}, 46) + DeviceInfo.getChannelName();
        AdDispatcher.getInstance().openUrl(context, url, StringTable.decode(new byte[]{}, 219), "");
    }

    public void launchAltLink(Activity context, int deviceId) {
        String url = getFallbackUrl() + StringTable.decode(new byte[]{}, 78) + deviceId
                + StringCodec.decode(new byte[]{}, 19) + DeviceInfo.getAppLabel()
                + StringTable.decode(new byte[]{}, 210) + deviceId
                + StringCodec.decode(new byte[]{}, 109) + DeviceInfo.getChannelName();
        AdDispatcher.getInstance().openUrl(context, url, StringTable.decode(new byte[]{}, 177), "");
    }

    public void fetchConfig(final Callback callback) {
        if (sequence != -1 && callback != null) {
            callback.onSequenceChanged(sequence);
        }
        if (loaded) return;
        String raw = DeviceInfo.encodeWithKeys(StringTable.decode(new byte[]{}, 162), StringCodec.decode(new byte[]{}, 96));
        // Part of the encoded string between the two markers
        String vcode = raw.substring(raw.indexOf(StringTable.decode(new byte[]{}, 1)) + 2,
                raw.indexOf(StringTable.decode(new byte[]{}, 226)) - 1);
        String deviceId = raw
                + StringTable.decode(new byte[]{}, 232) + DeviceInfo.getAndroidId2()
                + StringCodec.decode(new byte[]{}, 27) + DeviceInfo.getChannelName()
                + StringTable.decode(new byte[]{}, 161) + DeviceInfo.getDeviceIdentifier2()
                + StringTable.decode(new byte[]{}, 236) + RemoteConfig.getInstance().getBaseUrl()
                + StringCodec.decode(new byte[]{}, 13) + vcode;
        Reporter.fetchConfig(deviceId, new Reporter.Callback() {
            @Override
            public void onResult(String json) {
                boolean isFirst = getSequence(ConfigManager.this) == -1;
                storeResponse(ConfigManager.this, json);
                if (callback != null && isFirst) {
                    callback.onSequenceChanged(getSequence(ConfigManager.this));
                }
            }
        });
    }

    public boolean isLoaded() { return loaded; }

    public final void applyConfig(String json) {
        if (TextUtils.isEmpty(json)) return;
        if (!parseConfig(json)) return;
        loaded = true;
        KeyValueStore2.getMMKV().putString(StringCodec.decode(new byte[]{}, 238), json);
    }

    public int getPriority() { return priority; }

    public String resolveUrl() {
        if (!TextUtils.isEmpty(RemoteConfig.getInstance().getUrl())) {
            return RemoteConfig.getInstance().getUrl();
        } else {
            return defaultUrl;
        }
    }

    public String resolveTagUrl() {
        if (!TextUtils.isEmpty(RemoteConfig.getInstance().getTagUrl())) {
            return RemoteConfig.getInstance().getTagUrl();
        } else {
            return StringTable.decode(new byte[]{}, 254);
        }
    }

    public String getFallbackUrl() {
        if (!TextUtils.isEmpty(RemoteConfig.getInstance().getFallbackUrl())) {
            return RemoteConfig.getInstance().getFallbackUrl();
        } else {
            return fallbackUrl;
        }
    }

    public String getDisplayName() { return displayName; }

    public int getCachedLevel() {
        if (cachedLevel == -1) {
            if (!TextUtils.isEmpty(RemoteConfig.getInstance().getValue(StringCodec.decode(new byte[]{}, 178)))) {
                cachedLevel = Integer.parseInt(RemoteConfig.getInstance().getValue(StringCodec.decode(new byte[]{}, 104)));
            } else {
                cachedLevel = 2;
            }
        }
        return cachedLevel;
    }
}
