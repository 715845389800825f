/*
 * Verifies that CacheCleaner.clearInternalCache removes a file inside a subfolder of the app's
 * cache directory, and the subfolder itself.
 */
package app.device;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheCleanerTest {
    @Test
    public void clearInternalCacheDeletesNestedFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File nested = new File(context.getCacheDir(), "images");
        nested.mkdirs();
        File file = new File(nested, "a.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // One byte makes the file non-empty, so removing it is not just removing an empty
            // entry.
            out.write(1);
        }

        CacheCleaner.clearInternalCache(context);

        assertFalse(file.exists());
        // Checking the folder too shows the clean-up descends into and removes directories, not
        // only files.
        assertFalse(nested.exists());
    }
}
