package com.xiaomi.onetrack.cache;

import com.xiaomi.onetrack.database.EventDatabase;
import com.xiaomi.onetrack.base.EventInfo;
import com.xiaomi.onetrack.util.Logger2;

import protection.runtime.support.strings.decoder.StringDecoder;
import protection.runtime.support.strings.decoder.StringDecoder2;

public class UploadTask implements Runnable {

    public final EventStore owner;
    public final EventInfo event;

    public UploadTask(EventStore owner, EventInfo event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            EventStore.insertEvent(owner, event);
            EventDatabase.getInstance().insertEvent(event);
            Logger2.debug(StringDecoder.decode(new byte[0], 24), 
                           StringDecoder2.decode(new byte[]{}, 130) + event.getCategory()
                                    + StringDecoder2.decode(new byte[]{}, 93) + event.getPayload().toString());
            int type = event.getPriority();
            EventUploader.getInstance().scheduleUpload(type, false);
        } catch (Exception e) {
            Logger2.error(StringDecoder2.decode(new byte[]{}, 246),
                                StringDecoder2.decode(new byte[]{}, 97), e);
        }
    }
}
