/*
 * Defines lifecycle, page, event, account, purchase, level and OpenGL hooks as overridable methods
 * with empty bodies. Only init returns a value, and it returns true by default. A subclass
 * overrides just the hooks its service records, and every other call is silently dropped. The base
 * keeps no state, so it puts no order on the calls.
 */
package sdk.common.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

// An analytics tracker that EventTracker loads by class name and hands every event and lifecycle call to;
// a tracker overrides what its analytics service records.
public abstract class AnalyticsTracker {
    /**
     * Returning true unconditionally lets a tracker that needs no setup read as initialised
     * without overriding this.
     */
    public boolean init(Context context) {
        return true;
    }

    public void applicationAttachBaseContext(Application app) {
    }

    public void applicationOnCreate(Application app) {
    }

    public void onCreate(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    /**
     * Receives the activity result triple unchanged; the default ignores it, so a tracker that
     * needs it must override this.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onPageStart(String page) {
    }

    public void onPageEnd(String page) {
    }

    public void event(Context context, String eventId) {
    }

    public void event(Context context, String eventId, String value) {
    }

    /**
     * The map form of event; eventValue below takes the same map plus an int, and both defaults
     * drop everything.
     */
    public void event(Context context, String eventId, HashMap<String, String> map) {
    }

    public void eventValue(Context context, String eventId, HashMap<String, String> map, int value) {
    }

    public void profileSignIn(String accountId) {
    }

    public void profileSignIn(String provider, String accountId) {
    }

    public void profileSignOff() {
    }

    public void setAccountId(String accountId) {
    }

    public void setFirstLaunchEvent(Context context, List<String> presetEvents) {
    }

    public void buy(String item, int itemNumber, double priceInVirtualCurrency) {
    }

    public void use(String item, int itemNumber, double priceInVirtualCurrency) {
    }

    /**
     * The two bonus overloads differ only in their argument lists, as do the two pay overloads
     * below; a subclass must override each form it wants, since none calls another.
     */
    public void bonus(String triggerId, int itemNumber, double priceInVirtualCurrency, int channel) {
    }

    public void bonus(double virtualCurrencyAmount, int channel) {
    }

    public void pay(double price, double virtualCurrencyAmount, int channel) {
    }

    public void pay(double cash, String item, int itemNumber, double priceInVirtualCurrency, int channel) {
    }

    public void startLevel(String level) {
    }

    public void finishLevel(String level, String info) {
    }

    public void failLevel(String level, String info) {
    }

    public void setPlayerLevel(int level) {
    }

    /**
     * Takes the GL10 handle as given; with the default body nothing keeps it.
     */
    public void setOpenGLContext(GL10 gl) {
    }

    public void trackCommonParameter(Map<String, Object> params) {
    }

    public void trackCustomParameter(String attrname) {
    }
}
