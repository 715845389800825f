/*
 * Static wrapper around one private SharedPreferences file for int values. init must run first, or
 * getInt and putInt fail on the null field.
 */
package sdk.core.impl.common.device;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        // apply writes to disk in the background, so the value reads back at once but may not be
        // stored yet.
        preferences.edit().putInt(key, value).apply();
    }
}
