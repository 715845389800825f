package com.xiaomi.onetrack.config;

import com.xiaomi.onetrack.util.Logger2;

import java.util.ArrayList;

import stringcodec.core.runtime.text.decode.StringDecoder;

public class BatchDeleteTask implements Runnable {
        public final ConfigManager owner;
        public final ArrayList items;

        public BatchDeleteTask(ConfigManager owner, ArrayList items) {
            this.owner = owner;
            this.items = items;
        }

        @Override
        public void run() {
            if (Logger2.debugEnabled)
                Logger2.debug(StringDecoder.decode(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 227) + items);
            ConfigManager.saveEntries(owner, items);
        }
}
