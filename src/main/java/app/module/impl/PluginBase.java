package app.module.impl;

import android.app.Application;

// A plug-in that PluginManager creates by the class name its config gives, then starts and inits.
public abstract class PluginBase {
    boolean hasInitialized;
    boolean hasStarted;

    public abstract void onInit(Application application);

    public abstract void onDestroy(Application application);
}
