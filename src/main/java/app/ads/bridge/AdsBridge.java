package app.ads.bridge;

import android.app.Application;
import android.content.Context;

import app.config.remote2.Config;

// Holds the game's Application for the parts that need a context outside an activity.
public class AdsBridge {
    private static final AdsBridge INSTANCE = new AdsBridge();
    private Application application;

    public static AdsBridge getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public Context getSafeContext() {
        return application;
    }

    // the policy config: no remote config hands one over in this build, so readers fall back to their file
    public Config getCurrentPolicy() {
        return null;
    }
}
