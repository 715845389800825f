/*
 * Asserts that both AppExit flags read false in a fresh test environment where nothing has set
 * them.
 */
package app.util.process.lifecycle;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppExitTest {
    @Test
    public void flagsAreOffWhenNothingIsConfigured() {
        assertFalse(AppExit.checkFlagOne());
        assertFalse(AppExit.checkFlagTwo());
    }
}
