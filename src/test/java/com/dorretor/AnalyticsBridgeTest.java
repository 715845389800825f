/*
 * Checks that AnalyticsBridge's Unity-side event calls reach the event tracker, by looking for
 * exact lines logged under the ConfigStore tag.
 */
package com.dorretor;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {
    /**
     * True when any ConfigStore log line equals the message exactly; partial matches do not count.
     */
    private static boolean reported(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ConfigStore")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void unityEventWithJsonValuesReachesTheEventTracker() {
        // The JSON object's entries become the event's map, printed in HashMap form as {tab=gems}.
        AnalyticsBridge.recordEventFromJson("shop_open", "{\"tab\":\"gems\"}");
        assertTrue(reported("key behavior shop_open {tab=gems}"));
        // A single value is keyed by the event name, so level with 3 logs {level=3}.
        AnalyticsBridge.recordEventWithValue("level", "3");
        assertTrue(reported("key behavior level {level=3}"));
    }
}
