/*
 * Static slots for the current float window and float panel, each null until code elsewhere
 * assigns it.
 */
package gamesdk.platform.common.util.platform;

import gamesdk.platform.common.util.platform.window.FloatPanel;
import gamesdk.platform.common.util.platform.window.FloatWindow;

public class WindowHolder {
    public static FloatWindow floatWindow;
    public static FloatPanel floatPanel;
}
