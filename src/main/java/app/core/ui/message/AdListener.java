package app.core.ui.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Vector;

public class AdListener extends Handler {

    public static final String TAG = AdListener.class.getSimpleName();

    public AdListener() {
        super(Looper.getMainLooper());

        Log.e(TAG, app.common.text.util.sp.SharePreferceIDDocManager.getString(new byte[]{}, 60));

    }

    public Vector<CacheEntry> listeners = new Vector<>();

    public static AdListener getInstance() {
        return AppHolder.instance();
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

        for (int i = temp.length - 1; i >= 0; --i) {
            final CacheEntry l = (CacheEntry) temp[i];
            l.handleMsg(msg);
        }
    }

    public synchronized int getListenerCount() {
        return listeners.size();
    }

    public static class AppHolder {
        public static final AdListener INSTANCE = new AdListener();

        public static AdListener instance() {
            return INSTANCE;
        }
    }

    public interface CacheEntry {
        void handleMsg(Message msg);
    }

}
