/*
 * Holds one current activity, set by callers, for code outside it. showDebugDialog shows a dialog
 * titled "Debug" with the package name only when an activity is set and not finishing; otherwise
 * it does nothing.
 */
package app.ui.dialog.activity;

import android.app.Activity;
import android.app.AlertDialog;

public class ActivityHolder {
    private static final ActivityHolder INSTANCE = new ActivityHolder();
    private Activity activity;

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void showDebugDialog() {
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity).setTitle("Debug").setMessage(activity.getPackageName()).show();
        }
    }
}
