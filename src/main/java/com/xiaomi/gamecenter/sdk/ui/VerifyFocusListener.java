package com.xiaomi.gamecenter.sdk.ui;

import android.view.View;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import obfuscation.strings.runtime.decoder.impl.StringDecoder;

public class VerifyFocusListener implements View.OnFocusChangeListener {

    public final MiVerifyActivity verifyActivity;

    public VerifyFocusListener(MiVerifyActivity verifyActivity) {
        this.verifyActivity = verifyActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1043,
                new Class[]{View.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (hasFocus) {
            Logger.e(StringDecoder.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 81) + v);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
