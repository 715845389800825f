/*
 * Converts dp to whole pixels as dp times screen density plus 0.5, truncated, so 10 dp at density
 * 2.75 gives 28.
 */
package gamesdk.platform.common.util.ui;

import android.content.Context;

public class DisplayUtil {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
