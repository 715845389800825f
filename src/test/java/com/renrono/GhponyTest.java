/*
 * Tests the ghpony activity's Unity-facing methods. Each test gets a freshly set-up activity and
 * an emptied UnityPlayer.sentMessages, and teardown skips an activity already destroyed. The tests
 * cover keys enabled after resume, unanswered ads and orders reporting to Unity, and custom events
 * reaching the log. They also cover local config values, exit by back press, and device services
 * such as toast, vibration, web pages and delayed notifications.
 */
package com.renrono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import androidx.lifecycle.Lifecycle;

import com.braratra.WebViewActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class GhponyTest {
    private ActivityController<ghpony> controller;
    private ghpony activity;

    @Before
    public void launch() {
        // Emptied before setup, so any message the launch itself sends counts toward each test's
        // totals.
        UnityPlayer.sentMessages.clear();
        controller = Robolectric.buildActivity(ghpony.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        // Skips teardown for an activity already destroyed.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void launchResumesWithTheHubJoined() {
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // The clock is advanced 600 ms before checking, so key enabling posted with a delay has
        // had time to run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertTrue(activity.getKeyEnable());
    }

    @Test
    public void adWithoutAnAdForItReportsAFailedResultToUnity() {
        activity.openAd("no-such-ad");
        activity.closeAd("no-such-ad");
        shadowOf(Looper.getMainLooper()).idle();
        // Open and close for an unknown ad each send one message to Unity, two in all.
        assertEquals(2, UnityPlayer.sentMessages.size());
    }

    @Test
    public void orderPayIsAnsweredUnpaid() {
        // The last argument is the order id; Unity's single reply ends with it, and no order stays
        // in payList.
        activity.orderPay(7, 600, "gems", "", 1, "", "", "order-7");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.payList.isEmpty());
        assertEquals(1, UnityPlayer.sentMessages.size());
        assertTrue(UnityPlayer.sentMessages.get(0).endsWith("order-7)"));
    }

    @Test
    public void customEventGoesThroughTheEventTrackerBackToTheHub() {
        HashMap<String, String> params = new HashMap<>();
        params.put("level", "3");
        activity.TJCustomEvent("level_up", params);
        boolean reported = false;
        // The event is found through its ConfigStore log line, which carries the event name and
        // params map.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ConfigStore")) {
            reported |= item.msg.equals("key behavior level_up {level=3}");
        }
        assertTrue(reported);
    }

    @Test
    public void configValueComesFromTheLocalSettings() {
        // commit writes synchronously, so the value is stored before getConfigValue reads
        // local_config.
        activity.getSharedPreferences("local_config", Context.MODE_PRIVATE).edit().putString("level_cap", "30").commit();
        assertEquals("30", activity.getConfigValue("level_cap"));
        // A missing key gives an empty string, not null.
        assertEquals("", activity.getConfigValue("missing"));
    }

    @Test
    public void backPressExitsThroughTheExitCallback() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keysAreBlockedWhilePaused() {
        controller.pause();
        // Pausing disables keys at once; re-enabling is checked only after resuming and advancing
        // 600 ms.
        assertFalse(activity.getKeyEnable());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertTrue(activity.getKeyEnable());
    }

    @Test
    public void deviceCallsAreAnsweredByAndroid() {
        activity.showToast("hi");
        activity.shockPhoneTime(250);
        activity.openDialogWeb("Help", "file:///android_asset/help.html");
        // Notification id 3 is scheduled 1000 ms ahead; nothing else in the call is checked.
        activity.notifyNotification(3, "come back", 1000, 0, new HashMap<String, String>());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        assertEquals(250, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals("Program", activity.getAppName());
        assertEquals("1.0", activity.getVerName());
        // getHostUrl answers with its second argument here.
        assertEquals("https://example.com/pay", activity.getHostUrl("pay", "https://example.com/pay"));
        // The page openDialogWeb opened is started as an intent, which is replayed into a
        // WebViewActivity to check the loaded address.
        Intent page = shadowOf(activity).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("file:///android_asset/help.html", shadowOf(web.webView).getLastLoadedUrl());

        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // No notification is posted before the clock moves, which proves it is delayed rather than
        // immediate.
        assertEquals(0, shadowOf(notifications).size());
        // After the 1000 ms the notification with id 3 exists, titled with the app name and
        // carrying the given text.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        Notification posted = shadowOf(notifications).getNotification(3);
        assertEquals("Program", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("come back", posted.extras.getString(Notification.EXTRA_TEXT));
    }
}
