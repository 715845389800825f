/*
 * Reads the screen orientation and the two update-window flags from the local configuration on
 * every call. The single shared instance keeps no state of its own.
 */
package gamesdk.platform.common.common.game;

import android.content.pm.ActivityInfo;

import gamesdk.platform.common.common.config.LocalConfig;

public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public int getOrientation() {
        String value = LocalConfig.getInstance().getValue("orientation");
        // A missing key gives SCREEN_ORIENTATION_UNSPECIFIED. A present value must be a decimal
        // integer, or parseInt throws NumberFormatException.
        return value == null ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : Integer.parseInt(value);
    }

    public boolean isHideUpdateWin() {
        // Boolean.parseBoolean is true only for "true" in any letter case, so a missing key or any
        // other text reads as false.
        return Boolean.parseBoolean(LocalConfig.getInstance().getValue("hide_update_win"));
    }

    public boolean isForceUpdate() {
        return Boolean.parseBoolean(LocalConfig.getInstance().getValue("force_update"));
    }
}
