/*
 * Callback a floating panel implements to react when the device configuration changes.
 */
package gamesdk.platform.common.util.platform.window;

public interface FloatPanel {
    void onConfigurationChanged();
}
