package app.core.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdListenerTest {
    @Test
    public void postedMessageReachesTheListeners() {
        final List<Integer> got = new ArrayList<>();
        AdListener handler = AdListener.getInstance();
        handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        handler.listeners.add(new AdListener.CacheEntry() {
            @Override
            public void handleMsg(Message msg) {
                got.add(msg.what);
            }
        });
        handler.sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[2]", got.toString());
    }
}
