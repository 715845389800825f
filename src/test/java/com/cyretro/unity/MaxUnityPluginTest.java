/*
 * Exercises the static Unity-facing MaxUnityPlugin. UnityPlayer.sentMessages collects the JSON
 * messages sent to Unity, and MaxAd.failingAdUnits makes chosen ad units fail to load. The tests
 * cover loading and showing an interstitial, calls made before initialisation, and a rewarded ad
 * that fails to load.
 */
package com.cyretro.unity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyretro.sdk.MaxAd;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaxUnityPluginTest {
    // the events Unity got so far, once the plug-in's sender threads have sent the expected count
    private static String unityEvents(int count) throws InterruptedException {
        // Polls every 10 ms for up to 200 rounds, about two seconds, until count messages arrived;
        // past that it returns whatever is there so the assertion message shows it.
        for (int i = 0; i < 200 && UnityPlayer.sentMessages.size() < count; i++) {
            Thread.sleep(10);
        }
        // The copy fixes the text at this moment, so messages added later do not change it.
        return new ArrayList<>(UnityPlayer.sentMessages).toString();
    }

    @Test
    public void interstitialLoadsShowsAndTellsUnity() throws Exception {
        // sentMessages is static and keeps messages from earlier tests, so it is emptied first.
        UnityPlayer.sentMessages.clear();
        MaxUnityPlugin.setSdkKey("key");
        MaxUnityPlugin.initializeSdk();
        MaxUnityPlugin.loadInterstitial("inter-1");
        // Loading finishes on the main looper, which is drained before readiness is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MaxUnityPlugin.isInitialized());
        assertTrue(MaxUnityPlugin.isInterstitialReady("inter-1"));
        MaxUnityPlugin.showInterstitial("inter-1", "level_end");
        // Showing consumes the loaded ad, so it is no longer ready afterwards.
        assertFalse(MaxUnityPlugin.isInterstitialReady("inter-1"));
        // Waits for four messages; the checks only need loaded, hidden and a level_end placement
        // among them.
        String events = unityEvents(4);
        assertTrue(events, events.contains("\"name\":\"OnInterstitialLoadedEvent\""));
        assertTrue(events, events.contains("\"placement\":\"level_end\""));
        assertTrue(events, events.contains("\"name\":\"OnInterstitialHiddenEvent\""));
    }

    @Test
    public void callsBeforeInitializeAreIgnored() throws Exception {
        // the state before any initialize call
        for (String name : new String[]{"sIsPluginInitialized", "sAdManager"}) {
            // Reflection resets the static initialised flag to false and the ad manager to null,
            // because earlier tests in the same JVM may have initialised the plug-in.
            Field field = MaxUnityPlugin.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("sAdManager") ? null : false);
        }
        // Each call must return quietly without throwing or initialising the plug-in.
        MaxUnityPlugin.setInterstitialExtraParameter("inter-1", "k", "v");
        MaxUnityPlugin.setRewardedAdExtraParameter("reward-1", "k", "v");
        MaxUnityPlugin.showRewardedAd("reward-1", "shop", "data");
        assertFalse(MaxUnityPlugin.isInitialized());
    }

    @Test
    public void rewardedAdWithoutFillReportsTheErrorAndCannotShow() throws Exception {
        // Makes this ad unit fail to load; the set is emptied again at the end of the test.
        MaxAd.failingAdUnits.add("reward-empty");
        MaxUnityPlugin.setSdkKey("key");
        UnityPlayer.sentMessages.clear();
        MaxUnityPlugin.loadRewardedAd("reward-empty");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MaxUnityPlugin.isRewardedAdReady("reward-empty"));
        // Showing an ad that never loaded should report a display failure and never a reward.
        MaxUnityPlugin.showRewardedAd("reward-empty", "shop", "");
        // Two messages are expected: the load failure and the display failure.
        String events = unityEvents(2);
        assertTrue(events, events.contains("\"name\":\"OnRewardedLoadFailedEvent\""));
        // The load failure must carry error code 204 as a string value.
        assertTrue(events, events.contains("\"errorCode\":\"204\""));
        assertTrue(events, events.contains("\"name\":\"OnRewardedAdFailedToDisplayEvent\""));
        assertFalse(events, events.contains("ReceivedReward"));
        MaxAd.failingAdUnits.clear();
    }
}
