/*
 * Four maps, one per format, cache one MaxAd per ad unit id. Every public ad method goes through a
 * get-or-create accessor, so showing or querying a unit that was never loaded first creates its
 * ad. The listener attached at creation turns each SDK callback into a JSON event for Unity. Only
 * destroyBanner ever drops an entry.
 */
package com.cyretro.unity;

import com.cyretro.sdk.AppLovinSdkConfiguration;
import com.cyretro.sdk.MaxAd;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// The Unity plug-in's side of the mediation SDK: one ad per ad unit and format, each load, show, reward
// and hide told to Unity as an event {"name", "adUnitId", ...}.
public class MaxUnityAdManager {
    /**
     * Each map is keyed by ad unit id, and entries are added on first use; the same id can live in
     * several maps as different formats.
     */
    private final Map<String, MaxAd> interstitials = new HashMap<>();
    private final Map<String, MaxAd> rewardedAds = new HashMap<>();
    private final Map<String, MaxAd> banners = new HashMap<>();
    private final Map<String, MaxAd> appOpenAds = new HashMap<>();

    /**
     * After the SDK starts, both overloads are called: the one taking the configuration first,
     * then the one with no argument.
     */
    public interface Listener {
        void onSdkInitializationComplete(AppLovinSdkConfiguration sdkConfiguration);

        void onSdkInitializationComplete();
    }

    // handed in by callers that start the SDK in the background
    public interface BackgroundCallback {
    }

    public static void forwardUnityEvent(JSONObject event) {
        MaxUnityPlugin.forwardUnityEvent(event);
    }

    public void initializeSdkWithCompletionHandler(final String sdkKey, final Listener listener) {
        MaxAd.initialize(sdkKey, new Runnable() {
            @Override
            public void run() {
                listener.onSdkInitializationComplete(new AppLovinSdkConfiguration(sdkKey));
                listener.onSdkInitializationComplete();
                // The start-up event is built with a null ad unit, so it carries only the "name"
                // key.
                forwardUnityEvent(event("OnSdkInitializedEvent", null));
            }
        });
    }

    // the SDK of this build serves no remote variables: nothing to load
    public void loadVariables() {
    }

    /**
     * The parameters must be a JSON object. For example, {"level":"3"} becomes the map level=3.
     */
    public void trackEvent(String event, String parameters) {
        Map<String, String> values = new HashMap<>();
        try {
            JSONObject json = new JSONObject(parameters);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            // A parse failure is only logged, and the event still goes out with whatever pairs
            // were read before the failure.
            Logger2.logError("MaxUnityAdManager", "bad event parameters " + parameters, e);
        }
        MaxAd.trackEvent(event, values);
    }

    public void loadInterstitial(String adUnitId) {
        interstitial(adUnitId).load();
    }

    public boolean isInterstitialReady(String adUnitId) {
        return interstitial(adUnitId).isReady();
    }

    public void showInterstitial(String adUnitId, String placement) {
        interstitial(adUnitId).show(placement);
    }

    public void setInterstitialExtraParameter(String adUnitId, String key, String value) {
        interstitial(adUnitId).setExtraParameter(key, value);
    }

    public void loadRewardedAd(String adUnitId) {
        rewarded(adUnitId).load();
    }

    public boolean isRewardedAdReady(String adUnitId) {
        return rewarded(adUnitId).isReady();
    }

    public void showRewardedAd(String adUnitId, String placement) {
        rewarded(adUnitId).show(placement);
    }

    public void setRewardedAdExtraParameter(String adUnitId, String key, String value) {
        rewarded(adUnitId).setExtraParameter(key, value);
    }

    public void loadAppOpenAd(String adUnitId) {
        appOpen(adUnitId).load();
    }

    public void showAppOpenAd(String adUnitId, String placement, String customData) {
        appOpen(adUnitId).show(placement);
    }

    public void createBanner(String adUnitId, String bannerPosition) {
        banner(adUnitId).load();
    }

    public void showBanner(String adUnitId) {
        // A banner is always shown with an empty placement.
        banner(adUnitId).show("");
    }

    public void hideBanner(String adUnitId) {
        banner(adUnitId).hide();
    }

    public void destroyBanner(String adUnitId) {
        // Removing the banner from the map makes the next banner call for this id create a fresh
        // ad; an id that is not there is a no-op.
        MaxAd banner = banners.remove(adUnitId);
        if (banner != null) {
            banner.destroy();
        }
    }

    public void setBannerBackgroundColor(String adUnitId, String hexColorCode) {
        // The colour is passed as the extra parameter "backgroundColor".
        banner(adUnitId).setExtraParameter("backgroundColor", hexColorCode);
    }

    public void setBannerPlacement(String adUnitId, String placement) {
        banner(adUnitId).setExtraParameter("placement", placement);
    }

    public void setBannerExtraParameter(String adUnitId, String key, String value) {
        banner(adUnitId).setExtraParameter(key, value);
    }

    private MaxAd interstitial(String adUnitId) {
        return ad(interstitials, adUnitId, MaxAd.INTERSTITIAL, "Interstitial");
    }

    private MaxAd rewarded(String adUnitId) {
        return ad(rewardedAds, adUnitId, MaxAd.REWARDED, "Rewarded");
    }

    private MaxAd banner(String adUnitId) {
        return ad(banners, adUnitId, MaxAd.BANNER, "Banner");
    }

    private MaxAd appOpen(String adUnitId) {
        return ad(appOpenAds, adUnitId, MaxAd.APP_OPEN, "AppOpen");
    }

    /**
     * Returns the cached ad for the id or builds one. kind feeds every event name: for "Rewarded",
     * a load gives "OnRewardedLoadedEvent" and a display failure gives
     * "OnRewardedAdFailedToDisplayEvent".
     */
    private MaxAd ad(Map<String, MaxAd> ads, String adUnitId, int format, final String kind) {
        MaxAd ad = ads.get(adUnitId);
        if (ad == null) {
            ad = new MaxAd(adUnitId, format);
            ad.setListener(new MaxAd.Listener() {
                public void onAdLoaded(MaxAd ad) {
                    forwardUnityEvent(event("On" + kind + "LoadedEvent", ad.getAdUnitId()));
                }

                // The load-failure callback takes its ad unit id from the callback argument, not
                // from an ad object.
                public void onAdLoadFailed(String adUnitId, int errorCode) {
                    forwardUnityEvent(put(event("On" + kind + "LoadFailedEvent", adUnitId), "errorCode", errorCode));
                }

                public void onAdDisplayed(MaxAd ad) {
                    forwardUnityEvent(put(event("On" + kind + "DisplayedEvent", ad.getAdUnitId()), "placement", ad.getPlacement()));
                }

                public void onAdDisplayFailed(MaxAd ad, int errorCode) {
                    forwardUnityEvent(put(event("On" + kind + "AdFailedToDisplayEvent", ad.getAdUnitId()), "errorCode", errorCode));
                }

                public void onUserRewarded(MaxAd ad) {
                    forwardUnityEvent(event("On" + kind + "AdReceivedRewardEvent", ad.getAdUnitId()));
                }

                public void onAdHidden(MaxAd ad) {
                    forwardUnityEvent(event("On" + kind + "HiddenEvent", ad.getAdUnitId()));
                }
            });
            // The ad is cached only after its listener is set, so each cached ad has exactly one
            // listener from this manager.
            ads.put(adUnitId, ad);
        }
        return ad;
    }

    private static JSONObject event(String name, String adUnitId) {
        JSONObject event = new JSONObject();
        JsonUtils.putString(event, "name", name);
        // A null ad unit leaves the "adUnitId" key out entirely.
        if (adUnitId != null) {
            JsonUtils.putString(event, "adUnitId", adUnitId);
        }
        return event;
    }

    private static JSONObject put(JSONObject event, String key, Object value) {
        // Values are turned into text with String.valueOf, so error code 204 becomes "204" and a
        // null placement becomes "null".
        JsonUtils.putString(event, key, String.valueOf(value));
        return event;
    }
}
