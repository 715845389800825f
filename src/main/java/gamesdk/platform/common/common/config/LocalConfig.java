/*
 * A shared store over the private "local_config" preferences file. Until init runs, every read
 * returns the default given, and getValue returns null. After init, reads come from the file,
 * falling back to the same default for missing keys.
 */
package gamesdk.platform.common.common.config;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalConfig {
    private static final LocalConfig INSTANCE = new LocalConfig();
    private SharedPreferences preferences;

    public static LocalConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.preferences = context.getSharedPreferences("local_config", Context.MODE_PRIVATE);
    }

    public String getValue(String key) {
        return getValueOrDefault(key, null);
    }

    public String getValueOrDefault(String key, String defaultValue) {
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }
}
