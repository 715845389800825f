package com.renrono;

import android.app.Application;
import android.content.Context;

import com.adstore.DeviceInfo;
import com.vb.analytics.EventTracker;

import app.ads.bridge.AdsBridge;
import app.module.impl.PluginManager;

import gamesdk.platform.common.common.config.LocalConfig;
import sdk.core.impl.common.device.BatteryMonitor;
import sdk.core.impl.common.device.Preferences;

// The game's Application: it readies the settings and device readers the plug-ins use, and hands the
// application lifecycle to the plug-ins, before any activity starts.
public class GameApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        LocalConfig.getInstance().init(this);
        Preferences.init(this);
        AdsBridge.getInstance().init(this);
        PluginManager.getInstance().applicationAttachBaseContext(this);
        EventTracker.getInstance().applicationAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // the device readers keep the application context, which is there from onCreate on
        BatteryMonitor.getInstance().init(this);
        DeviceInfo.init(this);
        PluginManager.getInstance().applicationOnCreate(this);
        PluginManager.getInstance().init();
        EventTracker.getInstance().applicationOnCreate(this);
    }
}
