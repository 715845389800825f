/*
 * Puts a string into a JSON object; a failed put is logged through Logger2 and not thrown.
 */
package com.cyretro.unity;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static void putString(JSONObject object, String key, String value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            Logger2.logError("JsonUtils", "cannot put " + key, e);
        }
    }
}
