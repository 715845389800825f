package com.wellelin;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import app.pay.order.pay.PayOrder;
import app.device.LogUtil;
import app.core.util.text.strings.StringDecoder;
import app.core.util.text.strings.StringDecoder2;

public class PayProcessListener implements OnPayProcessListener {
    public final PaymentHelper helper;
    public final PayOrder order;
    public final boolean retryEnabled;
    public final Activity activity;
    public final MiBuyInfo buyInfo;

    public PayProcessListener(PaymentHelper helper, PayOrder order, boolean retryEnabled, Activity activity, MiBuyInfo buyInfo) {
        this.helper = helper;
        this.order = order;
        this.retryEnabled = retryEnabled;
        this.activity = activity;
        this.buyInfo = buyInfo;
    }

    @Override
    public void finishPayProcess(int code) {
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 25) + code);
        String message;
        if (code == -12 || code == -18004) {
            message = StringDecoder.decode(new byte[]{}, 102);
            this.order.setMessage(message);
            this.order.setStatus(2);
            this.helper.reportOrder(this.order);
        } else if (code == -102) {
            if (this.retryEnabled) {
                PaymentHelper.showRetryDialog(this.helper, this.activity, new PayRetryCallback(this));
            }
        } else if (code == 0) {
            message = StringDecoder2.decode(new byte[]{}, 147);
            this.order.setMessage(message);
            this.order.setStatus(0);
            this.helper.reportOrder(this.order);
            PaymentHelper.showMessage(this.helper, this.order.getOrderId(), StringDecoder.decode(new byte[]{}, 114), true);
        } else {
            message = StringDecoder.decode(new byte[]{}, 51);
            this.order.setMessage(message);
            this.order.setStatus(1);
            this.helper.reportOrder(this.order);
        }
    }
}
