package com.xiaomi.gamecenter.sdk.ui;

import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.entry.CallModel;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import obfuscation.strings.runtime.decoder.impl.StringDecoder;
import obfuscation.strings.runtime.decoder.impl.StringDecoder2;

public class PayRealNameFinishCallback  implements OnRealNameVerifyProcessListener {

    public final PayListActivity payListActivity;
    public final int requestCode;
    public final com.xiaomi.gamecenter.sdk.pay.PayCallback payCallback;

    public PayRealNameFinishCallback(PayListActivity payListActivity, com.xiaomi.gamecenter.sdk.pay.PayCallback payCallback, int requestCode) {
        this.payListActivity = payListActivity;
        this.payCallback = payCallback;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1076, new Class[0], void.class).isSupported) {
            return;
        }
        CallModel.remove(PayListActivity.getCallKey(payListActivity));
        if (payCallback != null) {
            payCallback.onResult(requestCode, StringDecoder.decode(new byte[]{}, 200));
        }
        payListActivity.finish();
        payListActivity.overridePendingTransition(0, 0);
    }

    @Override
    public void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1075, new Class[0], void.class).isSupported) {
            return;
        }
        CallModel.remove(PayListActivity.getCallKey(payListActivity));
        if (payCallback != null) {
            payCallback.onResult(requestCode, StringDecoder2.decode(new byte[]{}, 107));
        }
        payListActivity.finish();
        payListActivity.overridePendingTransition(0, 0);
    }

    @Override
    public void closeProgress() {

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
