package com.renrono;

import android.app.Application;

import gamesdk.platform.common.common.config.LocalConfig;

// The game's Application: it readies the settings the launcher activity reads before any activity starts.
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LocalConfig.getInstance().init(this);
    }
}
