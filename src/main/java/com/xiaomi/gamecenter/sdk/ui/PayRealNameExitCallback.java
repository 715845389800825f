package com.xiaomi.gamecenter.sdk.ui;

import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import obfuscation.strings.runtime.decoder.impl.StringDecoder2;

public class PayRealNameExitCallback implements OnRealNameVerifyProcessListener {

    public final PayListActivity payListActivity;

    public PayRealNameExitCallback(PayListActivity payListActivity) {
        this.payListActivity = payListActivity;
    }

    @Override
    public void onFailure() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1080, new Class[0], void.class).isSupported) {
            payListActivity.finish();
            payListActivity.overridePendingTransition(0, 0);
            PayListActivity.payFailed(payListActivity, -1001, StringDecoder2.decode(new byte[]{}, 104));
        }
    }

    @Override
    public void onSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1081, new Class[0], void.class).isSupported) {
            payListActivity.finish();
            payListActivity.overridePendingTransition(0, 0);
            PayListActivity.payFailed(payListActivity, -1001, StringDecoder2.decode(new byte[]{}, 53));
        }
    }

    @Override
    public void closeProgress() {

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
