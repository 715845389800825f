package com.xiaomi.gamecenter.sdk.ui;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.verifyid.PayLimitNoticeDialog;

import obfuscation.strings.runtime.decoder.impl.StringDecoder2;

public class PayLimitNoticeCallback implements PayLimitNoticeDialog.NoticeListener {

    public final PayListActivity.PayLimitChecker payListRef;
    public final String noticeText;

    public PayLimitNoticeCallback(PayListActivity.PayLimitChecker payListRef, String noticeText) {
        this.payListRef = payListRef;
        this.noticeText = noticeText;
    }

    @Override
    public void onClose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1087, new Class[0], void.class).isSupported) {
            return;
        }
        PayListActivity.payFailed(payListRef.outerActivity, 3106, StringDecoder2.decode(new byte[]{}, 7));
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1088, new Class[0], void.class).isSupported) {
            return;
        }
        if (StringDecoder2.decode(new byte[]{}, 116).equals(noticeText)) {
            PayListActivity.resumePay(payListRef.outerActivity);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
