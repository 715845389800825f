package app.core.module.common.config;

import gamesdk.platform.common.common.config.LocalConfig;

// The program's settings, read from the local settings store.
public class SettingsManager {
    private static final SettingsManager DEFAULT = new SettingsManager();

    public static SettingsManager getDefault() {
        return DEFAULT;
    }

    public String getString(String key) {
        return LocalConfig.getInstance().getValueOrDefault(key, "");
    }
}
