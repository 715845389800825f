/*
 * Runs the ghpony activity through setup and calls an ad, a payment, a custom event and a login.
 * It then presses back, prints what it observed instead of asserting anything, and tears the
 * activity down.
 */
package com.renrono;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The program's start: Robolectric is the Android host that launches the launcher activity.
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() {
        ActivityController<ghpony> controller = Robolectric.buildActivity(ghpony.class).setup();
        ghpony activity = controller.get();
        System.out.println("shows: " + activity.getWindow().getDecorView().findViewById(android.R.id.content));
        System.out.println("lifecycle: " + activity.getLifecycle().getCurrentState());
        activity.openAd("banner");
        activity.orderPay(1);
        activity.TJCustomEvent("game_start");
        activity.login(1);
        // Drains work those calls posted to the main looper before back is pressed and the Unity
        // messages are printed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        System.out.println("finishing after back: " + activity.isFinishing());
        // sentMessages is not emptied first, so this print may also hold messages from earlier
        // tests in the same run.
        System.out.println("sent to Unity: " + UnityPlayer.sentMessages);
        // pause, stop and destroy finish the lifecycle that setup started.
        controller.pause().stop().destroy();
    }
}
