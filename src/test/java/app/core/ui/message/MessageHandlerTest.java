/*
 * Checks that the MessageHandler singleton delivers a message only to listeners registered when it
 * is handled. A message handled before the listener is added is never seen.
 */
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
public class MessageHandlerTest {
    @Test
    public void postedMessageReachesTheListeners() {
        final List<Integer> got = new ArrayList<>();
        MessageHandler handler = MessageHandler.getInstance();
        handler.sendEmptyMessage(1);
        // Draining the main looper here handles message 1 before the listener exists, which is why
        // only 2 is expected.
        shadowOf(Looper.getMainLooper()).idle();
        handler.listeners.add(new MessageHandler.MessageListener() {
            @Override
            public void handleMsg(Message msg) {
                got.add(msg.what);
            }
        });
        handler.sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The list holds exactly one entry, 2, so message 1 was not redelivered to the late
        // listener.
        assertEquals("[2]", got.toString());
    }
}
