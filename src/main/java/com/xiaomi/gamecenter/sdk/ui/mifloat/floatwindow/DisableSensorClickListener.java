package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import obfuscation.strings.runtime.StringTable.StringDecoder.StringDecoder;
import obfuscation.strings.runtime.StringTable.StringDecoder.StringDecoder2;

/**
 * Click listener that turns the sensor option off, unregisters the sensor listener
 * and dismisses the dialog.
 */
public class DisableSensorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MiFloatManager floatManager;
    public final Dialog dialog;
    public final MiFloatManager.Callback callback;

    public DisableSensorClickListener(MiFloatManager floatManager, Dialog dialog, MiFloatManager.Callback callback) {
        this.floatManager = floatManager;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 1251, new Class[]{ View.class }, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences.Editor editor = MiFloatManager.getContext(floatManager)
                .getSharedPreferences(
                        StringDecoder2.decode(new byte[]{}, 20),
                        Context.MODE_PRIVATE
                ).edit();
        editor.putBoolean(StringDecoder.decode(new byte[]{}, 112),
                false);
        editor.apply();

        MiFloatManager.getSensorManager(floatManager).unregisterListener(MiFloatManager.getSensorListener(floatManager));
        dialog.dismiss();

        if (callback != null) {
            callback.onComplete();
        }
    }
}
