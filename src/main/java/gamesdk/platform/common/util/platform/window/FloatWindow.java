/*
 * Callback a floating window implements to react when the device configuration changes.
 */
package gamesdk.platform.common.util.platform.window;

public interface FloatWindow {
    void onConfigurationChanged();
}
