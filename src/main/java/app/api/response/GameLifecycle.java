/*
 * The game activity calls these methods from its own callbacks. Each method forwards to the
 * analytics tracker, the plug-in manager and the social agent manager, then moves the registry.
 * That order means observers of getLifecycle see an event only after the others have handled it.
 * onCreate must run first, because it saves the activity that onStart, onStop and onDestroy pass
 * on.
 */
package app.api.response;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.r.social.SocialAgentManager;
import com.vb.analytics.EventTracker;

import app.module.impl.PluginManager;

import gamesdk.platform.game.ConfigStore;

// Carries the game activity's lifecycle to its observers (the hub) and the plug-ins, and the back key to the hub's exit.
public class GameLifecycle {
    private final LifecycleRegistry registry;
    /**
     * Set only in onCreate. onResume, onPause, onNewIntent and onActivityResult use the activity
     * given as their argument instead.
     */
    private Activity activity;

    public GameLifecycle(LifecycleOwner owner) {
        this.registry = new LifecycleRegistry(owner);
    }

    public Lifecycle getLifecycle() {
        return registry;
    }

    public void onCreate(Bundle bundle, Activity activity) {
        this.activity = activity;
        // The tracker is initialised before it is told of the create, so activityOnCreate finds it
        // ready.
        EventTracker.getInstance().init(activity);
        EventTracker.getInstance().activityOnCreate(activity);
        PluginManager.getInstance().activityOnCreate(activity);
        SocialAgentManager.getInstance().activityOnCreate(activity);
        // The registry is moved last, so its observers run after the tracker, plug-ins and social
        // agents.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void onStart() {
        SocialAgentManager.getInstance().activityonStart(activity);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public void onResume(Activity activity) {
        EventTracker.getInstance().activityOnResume(activity);
        PluginManager.getInstance().activityOnResume(activity);
        SocialAgentManager.getInstance().activityOnResume(activity);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public void onPause(Activity activity) {
        EventTracker.getInstance().activityOnPause(activity);
        PluginManager.getInstance().activityOnPause(activity);
        SocialAgentManager.getInstance().activityOnPause(activity);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public void onStop() {
        SocialAgentManager.getInstance().activityOnStop(activity);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    /**
     * The tracker and social agents are told of the destroy; the registry then reaches ON_DESTROY.
     */
    public void onDestroy() {
        EventTracker.getInstance().activityOnDestroy(activity);
        SocialAgentManager.getInstance().activityOnDestroy(activity);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        SocialAgentManager.getInstance().activityOnNewIntent(activity, intent);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        EventTracker.getInstance().activityOnActivityResult(activity, requestCode, resultCode, intent);
        SocialAgentManager.getInstance().activityOnActivityResult(activity, requestCode, resultCode, intent);
    }

    public void onBackPressed() {
        // The back key does nothing else here; it goes straight to ConfigStore's exit-game flow.
        ConfigStore.getInstance().openExitGame();
    }
}
