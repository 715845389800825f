package com.xiaomi.onetrack.cache;

import android.content.Intent;

import com.xiaomi.onetrack.schedule.UploadScheduler;
import com.xiaomi.onetrack.util.Logger2;

import protection.runtime.support.strings.decoder.StringDecoder;
import protection.runtime.support.strings.decoder.StringDecoder2;

public class ActionHandlerTask implements Runnable {
    public final EventSource owner;
    public final Intent intent;

    public ActionHandlerTask(EventSource owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void run() {
        String action = intent.getAction();
        if (action.equals(StringDecoder.decode(new byte[0], 159))
                || action.equals(StringDecoder.decode(new byte[0], 72))) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 142),
                           StringDecoder2.decode(new byte[]{}, 247));
            int type = action.equals(StringDecoder2.decode(new byte[]{}, 157))
                    ? 0 : 2;
            EventUploader.getInstance().scheduleUpload(type, false);
            UploadScheduler.getInstance().requestUpload();
        }
    }
}
