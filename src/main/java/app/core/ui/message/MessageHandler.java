/*
 * A main-looper Handler that hands each message to every registered listener, newest first. With
 * no listeners, the message is only logged.
 */
package app.core.ui.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Vector;

public class MessageHandler extends Handler {

    public static final String TAG = MessageHandler.class.getSimpleName();

    public MessageHandler() {
        // Bound to the main looper, so handleMessage and every listener run on the main thread,
        // whichever thread sends the message.
        super(Looper.getMainLooper());

        Log.e(TAG, app.common.text.util.sp.SharePreferceIDDocManager.getString(new byte[]{}, 60));

    }

    public Vector<MessageListener> listeners = new Vector<>();

    public static MessageHandler getInstance() {
        return InstanceHolder.instance();
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        if (getListenerCount() > 0) {

            notifyListeners(msg);

        } else {
            Log.e(TAG, app.common.text.util.sp.SharePreferceIDDocManager.getString(new byte[]{}, 103));
        }
    }

    public final void notifyListeners(Message msg) {

        // Iterates over a snapshot in reverse order.
        Object[] temp = listeners.toArray();

        // Copying first lets a listener add or remove listeners during dispatch without affecting
        // this pass. The reverse loop makes the most recently added listener hear first.
        for (int i = temp.length - 1; i >= 0; --i) {
            final MessageListener l = (MessageListener) temp[i];
            l.handleMsg(msg);
        }
    }

    public synchronized int getListenerCount() {
        return listeners.size();
    }

    /**
     * The instance is created when this holder class is first initialized, normally on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static final MessageHandler INSTANCE = new MessageHandler();

        public static MessageHandler instance() {
            return INSTANCE;
        }
    }

    public interface MessageListener {
        void handleMsg(Message msg);
    }

}
