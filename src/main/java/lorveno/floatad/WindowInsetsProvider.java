package lorveno.floatad;

import android.content.Context;
import android.graphics.Rect;

import java.lang.reflect.InvocationTargetException;

// One way of finding the screen's cutout and the status-bar area a float ad keeps clear of.
public abstract class WindowInsetsProvider {
    public abstract boolean hasDisplayCutout(Context context) throws IllegalAccessException, InvocationTargetException;

    // the area to keep clear: none known by default
    public Rect getStatusBarRect(Context context) {
        return new Rect();
    }

    // the top band of the screen, heightPx high, across its width
    public Rect buildInsetRect(Context context, int heightPx) {
        return new Rect(0, 0, context.getResources().getDisplayMetrics().widthPixels, heightPx);
    }
}
