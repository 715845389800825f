/*
 * Tests WebViewActivity's lifecycle paths. The game starts it for an address and back press closes
 * it. A picked file is handed to the page through the chooser callback. A cancelled download
 * dialog can be shown again. Built without an address, the screen closes at once.
 */
package com.braratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.view.View;

import com.renrono.ghpony;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void gameOpensAPageInTheWebScreenAndBackClosesIt() {
        ActivityController<ghpony> game = Robolectric.buildActivity(ghpony.class).setup();
        game.get().openUrl("file:///android_asset/page.html");
        // Draining the main looper lets any work openUrl posted run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());

        // The web screen is built from the very intent the game started, so the address reaches it
        // only through that intent.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        assertEquals("file:///android_asset/page.html", shadowOf(web.webView).getLastLoadedUrl());
        web.onBackPressed();
        assertTrue(web.isFinishing());
        // Ends the game activity's lifecycle that setup began.
        game.pause().stop().destroy();
    }

    @Test
    public void fileChooserHandsThePickedFileToThePage() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("", "file:///android_asset/page.html")).setup().get();
        final Uri[][] picked = new Uri[1][];
        // Invokes the chrome client's file-chooser hook as the page would, with null chooser
        // params.
        web.webView.getWebChromeClient().onShowFileChooser(web.webView, new ValueCallback<Uri[]>() {
            public void onReceiveValue(Uri[] value) { picked[0] = value; }
        }, null);
        // The chooser must be started for a result with request code 36865, the same code
        // onActivityResult is fed below.
        assertEquals(36865, shadowOf(web).getNextStartedActivityForResult().requestCode);
        Uri file = Uri.parse("file:///sdcard/photo.png");
        // RESULT_OK with the file as the intent data should reach the callback as a one-element
        // array.
        web.onActivityResult(36865, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, picked[0][0]);
        // The stored callback is cleared after delivery, so a later result cannot call it again.
        assertNull(web.filePathCallback);
    }

    @Test
    public void downloadAsksAgainAfterTheDialogWasCancelled() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("", "file:///android_asset/page.html")).setup().get();
        WebViewActivity.DownloadHandler downloads = web.new DownloadHandler();
        // The first request shows a dialog, captured next as the latest one.
        downloads.onDownloadStart("http://localhost/a.apk", "", "", "", 1L);
        Dialog first = ShadowDialog.getLatestDialog();
        // Cancelling and then draining the looper runs the cancel handling before the same
        // download is requested again.
        first.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        downloads.onDownloadStart("http://localhost/a.apk", "", "", "", 1L);
        // A different dialog that is showing proves the cancelled one did not block a second
        // prompt.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noAddressClosesTheScreen() {
        // Built with no intent at all, the activity has no address to load.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertTrue(web.isFinishing());
        // The overlay must also be hidden when the screen closes this way.
        assertEquals(View.GONE, web.overlayLayout.getVisibility());
    }
}
