/*
 * Checks, with Robolectric's application as context, that ghpony's cutout answers agree with the
 * checkers in this package. checkHasCutout must equal the OR of three cutout checks, and
 * getScreenSafeRect must give the flattened status-bar rect when a cutout is found and an empty
 * string otherwise. A second test pins the fallbacks: flag 32 reads false, the hidden-method
 * lookup returns its default, and the inset rect spans the full display width.
 */
package lorveno.floatad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Rect;

import com.renrono.ghpony;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CutoutCheckTest {
    @Test
    public void gameAsksTheFloatAdChecksForTheCutoutAndSafeArea() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The OR short-circuits, so a later checker runs only when the earlier ones report no
        // cutout, and the result is expected to match ghpony's answer.
        boolean cutout = new HiddenFlagChecker().hasDisplayCutout(context)
                || new CutoutFeatureChecker().hasDisplayCutout(context) || new SafeAreaProvider().hasDisplayCutout(context);
        assertEquals(cutout, ghpony.checkHasCutout());
        // When no cutout is found, the expected safe rect is the empty string, not null.
        assertEquals(cutout ? new SafeAreaProvider().getStatusBarRect(context).flattenToString() : "", ghpony.getScreenSafeRect());
    }

    @Test
    public void checksFallBackWhenTheSystemHasNoAnswer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(new HiddenFlagChecker().checkFlag(32));
        // The lookup is expected to hand back its second argument when it finds no answer.
        assertEquals("fallback", new SafeAreaProvider().invokeHiddenMethod("key", "fallback"));
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // For an inset of 50 on a display 320 pixels wide, the expected rect is (0, 0, 320, 50):
        // it starts at the origin and uses the inset as its height.
        assertEquals(new Rect(0, 0, width, 50), new SafeAreaProvider().buildInsetRect(context, 50));
    }
}
