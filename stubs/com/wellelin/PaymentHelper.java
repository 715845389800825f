// Stand-in for the game-center billing channel's pay helper (billing is an outside service, not rebuilt here):
// it hands the pay to the billing stand-in MiCommplatform, shows no retry dialog (a retry is declined) and hands
// each reported order to the listener that the program gives it.
package com.wellelin;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import app.pay.order.pay.PayOrder;

public class PaymentHelper {
    public interface PayCallback {
        void onRetry(String productCode);

        void onFailure(int errorCode, String errorMsg);
    }

    public interface OrderListener {
        void onOrderReported(PayOrder order);
    }

    private final OrderListener listener;

    public PaymentHelper(OrderListener listener) {
        this.listener = listener;
    }

    public static void doPay(PaymentHelper helper, Activity activity, PayOrder order, MiBuyInfo buyInfo, boolean retryEnabled) {
        MiCommplatform.getInstance().miUniPay(activity, buyInfo, new PayProcessListener(helper, order, retryEnabled, activity, buyInfo));
    }

    public static void showRetryDialog(PaymentHelper helper, Activity activity, PayCallback callback) {
        callback.onFailure(-102, "");
    }

    public static void showMessage(PaymentHelper helper, String orderId, String message, boolean success) {
        Log.i("PaymentHelper", orderId + " " + message);
    }

    public void reportOrder(PayOrder order) {
        listener.onOrderReported(order);
    }
}
