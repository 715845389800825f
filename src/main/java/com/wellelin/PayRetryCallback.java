package com.wellelin;

import app.core.util.text.strings.StringDecoder2;

public class PayRetryCallback implements PaymentHelper.PayCallback {
    public final PayProcessListener processListener;

    public PayRetryCallback(PayProcessListener processListener) {
        this.processListener = processListener;
    }

    @Override
    public void onRetry(String productCode) {
        PaymentHelper.doPay(this.processListener.helper, this.processListener.activity, this.processListener.order, this.processListener.buyInfo, false);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        this.processListener.order.setMessage(StringDecoder2.decode(new byte[]{}, 172));
        this.processListener.order.setStatus(1);
        this.processListener.helper.reportOrder(this.processListener.order);
    }
}
