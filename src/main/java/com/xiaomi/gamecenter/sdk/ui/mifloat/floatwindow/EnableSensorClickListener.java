package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import java.util.List;

import obfuscation.strings.runtime.StringTable.StringDecoder.StringDecoder;
import obfuscation.strings.runtime.StringTable.StringDecoder.StringDecoder2;

/**
 * Click listener that dismisses the dialog, registers the accelerometer listener
 * and turns the sensor option on.
 */
public class EnableSensorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MiFloatManager floatManager;
    public final Dialog dialog;
    public final MiFloatManager.Callback callback;

    public EnableSensorClickListener(MiFloatManager floatManager, Dialog dialog, MiFloatManager.Callback callback) {
        this.floatManager = floatManager;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 1252, new Class[]{ View.class },
                Void.TYPE).isSupported) {
            return;
        }
        dialog.dismiss();

        MiFloatManager.setSensorManager(floatManager, (SensorManager)
                MiFloatManager.getContext(floatManager).getSystemService(
                        StringDecoder2.decode(new byte[]{}, 12)
                )
        );
        if (MiFloatManager.getSensorManager(floatManager) != null) {
            String debugMessage;
            List<Sensor> sensors = MiFloatManager.getSensorManager(floatManager).getSensorList(Sensor.TYPE_ACCELEROMETER);
            if (sensors == null) {
                debugMessage = StringDecoder.decode(new byte[]{}, 106);
            } else if (sensors.size() != 0) {
                boolean flag = MiFloatManager.getSensorManager(floatManager).registerListener(MiFloatManager.getSensorListener(floatManager), sensors.get(0),
                        SensorManager.SENSOR_DELAY_UI);
                debugMessage = StringDecoder.decode(new byte[]{}, 191) + flag;
            } else {
                debugMessage = StringDecoder.decode(new byte[]{}, 228);
            }
            Logger.e(debugMessage);
        }

        SharedPreferences.Editor editor = MiFloatManager.getContext(floatManager)
                .getSharedPreferences(
                        StringDecoder2.decode(new byte[]{}, 25),
                        Context.MODE_PRIVATE
                ).edit();
        editor.putBoolean(StringDecoder2.decode(new byte[]{}, 134), true);
        editor.apply();

        if (callback != null) {
            callback.onComplete();
        }
    }
}
