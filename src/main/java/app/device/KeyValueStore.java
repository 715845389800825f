package app.device;

import android.content.Context;

import app.ads.bridge.AdsBridge;

// Values the program keeps between runs, one preferences file per store name.
public class KeyValueStore {
    public static void put(String store, String key, String value) {
        AdsBridge.getInstance().getSafeContext().getSharedPreferences(store, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
