package com.xiaomi.onetrack.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.onetrack.util.Logger2;

import obfuscator.strings.runtime.decoder.impl.StringDecoder;
import obfuscator.strings.runtime.decoder.impl.TextDecoder;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getAction();
        if (data.equals(StringDecoder.timer(new byte[]{},222)) ||
                data.equals(TextDecoder.decode(new byte[]{},
                        222))) {
            if (data.equals(TextDecoder.decode(new byte[]{}, 253))) {
                data = StringDecoder.timer(new byte[]{},128);
            } else {
                data = StringDecoder.timer(new byte[]{},151);
            }
            Logger2.info(StringDecoder.timer(new byte[]{},64), data);
        }
    }
}
