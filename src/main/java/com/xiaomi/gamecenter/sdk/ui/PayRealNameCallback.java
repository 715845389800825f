package com.xiaomi.gamecenter.sdk.ui;

import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import obfuscation.strings.runtime.decoder.impl.StringDecoder2;

public class PayRealNameCallback implements OnRealNameVerifyProcessListener {

    public final PayListActivity payListActivity;

    public PayRealNameCallback(PayListActivity payListActivity) {
        this.payListActivity = payListActivity;
    }

    @Override
    public void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1069, new Class[0], void.class).isSupported) {
            return;
        }
        PayListActivity.payFailed(payListActivity, -1001, StringDecoder2.decode(new byte[]{}, 160));
    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1070, new Class[0], void.class).isSupported) {
            return;
        }
        PayListActivity.continuePay(payListActivity);
    }


    public static ChangeQuickRedirect changeQuickRedirect;
}
