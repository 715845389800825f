package app.config.remote2;

import org.json.JSONException;
import org.json.JSONObject;

// The policy config the program keeps: a JSON object read by key, with defaults.
public class Config {
    private final JSONObject values;

    private Config(JSONObject values) {
        this.values = values;
    }

    public static Config parseConfig(String json) {
        try {
            return new Config(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public String getValue(String key, String defaultValue) {
        return values.optString(key, defaultValue);
    }
}
