/*
 * Keeps one eagerly built instance that reads the battery charge from the system BatteryManager.
 * init must run before getLevel, which uses the stored context.
 */
package sdk.core.impl.common.device;

import android.content.Context;
import android.os.BatteryManager;

public class BatteryMonitor {
    private static final BatteryMonitor INSTANCE = new BatteryMonitor();
    private Context context;

    public static BatteryMonitor getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Stores the application context rather than the caller's.
        this.context = context.getApplicationContext();
    }

    public int getLevel() {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage.
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
