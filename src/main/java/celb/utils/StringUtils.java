/*
 * True for null or zero-length text, using the Android TextUtils check.
 */
package celb.utils;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
