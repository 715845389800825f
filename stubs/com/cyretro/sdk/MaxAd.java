// Stand-in for one ad of the mediation SDK (an ad service, not rebuilt here). It serves no ad network: a load
// succeeds at once on the main thread unless the ad unit is listed in failingAdUnits, where it fails with
// NO_FILL; showing a loaded ad displays it, rewards a rewarded one, and hides it again.
package com.cyretro.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MaxAd {
    public static final int INTERSTITIAL = 1;
    public static final int REWARDED = 2;
    public static final int BANNER = 3;
    public static final int APP_OPEN = 4;
    public static final int NO_FILL = 204;
    public static final int NOT_READY = -24;
    public static final Set<String> failingAdUnits = new HashSet<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Listener {
        void onAdLoaded(MaxAd ad);

        void onAdLoadFailed(String adUnitId, int errorCode);

        void onAdDisplayed(MaxAd ad);

        void onAdDisplayFailed(MaxAd ad, int errorCode);

        void onUserRewarded(MaxAd ad);

        void onAdHidden(MaxAd ad);
    }

    private final String adUnitId;
    private final int format;
    private final Map<String, String> extraParameters = new HashMap<>();
    private Listener listener;
    private boolean ready;
    private String placement = "";

    public MaxAd(String adUnitId, int format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    /**
     * The sdkKey is ignored in this stub and nothing is set up: the callback is just posted to the
     * main thread. The mediation SDK instead contacts its service before reporting that it has
     * started.
     */
    public static void initialize(String sdkKey, final Runnable onInitialized) {
        MAIN.post(onInitialized);
    }

    /**
     * Events only reach the log in this stub and are sent nowhere. The SDK's event tracking
     * reports them to its service.
     */
    public static void trackEvent(String event, Map<String, String> parameters) {
        Log.d("MaxAd", "event " + event + " " + parameters);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getFormat() {
        return format;
    }

    public String getPlacement() {
        return placement;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public boolean isReady() {
        return ready;
    }

    public void load() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (failingAdUnits.contains(adUnitId)) {
                    listener.onAdLoadFailed(adUnitId, NO_FILL);
                    return;
                }
                ready = true;
                listener.onAdLoaded(MaxAd.this);
            }
        });
    }

    public void show(String placement) {
        this.placement = placement == null ? "" : placement;
        if (!ready) {
            listener.onAdDisplayFailed(this, NOT_READY);
            return;
        }
        listener.onAdDisplayed(this);
        if (format == BANNER) {
            return;
        }
        ready = false;
        if (format == REWARDED) {
            listener.onUserRewarded(this);
        }
        listener.onAdHidden(this);
    }

    public void hide() {
        listener.onAdHidden(this);
    }

    public void destroy() {
        ready = false;
    }
}
