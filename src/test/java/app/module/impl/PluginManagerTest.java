/*
 * Registers a lifecycle listener and a pay-result listener on the PluginManager singleton. It then
 * drives the ghpony activity through its whole lifecycle and reports a pay result, checking the
 * exact order of recorded calls.
 */
package app.module.impl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.renrono.ghpony;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {
    @Test
    public void listenersReceiveTheGameActivityLifecycleAndPayResults() {
        final List<String> calls = new ArrayList<>();
        PluginManager.getInstance().addLifeCycleListener(new PluginManager.LifeCycleListener() {
            // The application-level hooks record nothing, so only activity calls appear in the
            // list.
            public void onAttachBaseContext(Application application) { }
            public void onCreate(Application application) { }
            public void onActivityCreate(Activity activity) { calls.add("create"); }
            public void onActivityResume(Activity activity) { calls.add("resume"); }
            public void onActivityPause(Activity activity) { calls.add("pause"); }
        });
        PluginManager.getInstance().setOnPayResult(new PluginManager.PayResultListener() {
            public void onResult(int consume, long purchase) { calls.add("pay " + consume + " " + purchase); }
        });
        // setup runs create, start and resume; this listener records only create, resume and
        // pause, so start, stop and destroy add nothing.
        Robolectric.buildActivity(ghpony.class).setup().pause().stop().destroy();
        // Called directly after the lifecycle, so the pay entry must come last.
        PluginManager.getInstance().onPayResult(1, 42L);
        // One entry per recorded step shows each is forwarded once, and the pay arguments 1 and 42
        // arrive unchanged.
        assertEquals("[create, resume, pause, pay 1 42]", calls.toString());
    }
}
