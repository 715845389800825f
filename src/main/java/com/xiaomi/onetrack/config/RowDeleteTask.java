package com.xiaomi.onetrack.config;

import android.database.sqlite.SQLiteDatabase;

import stringcodec.core.runtime.text.decode.StringDecoder2;

public class RowDeleteTask implements Runnable {
        public final ConfigManager owner;
        public final String eventId;

        public RowDeleteTask(ConfigManager owner, String eventId) {
            this.owner = owner;
            this.eventId = eventId;
        }

        @Override
        public void run() {
            try {
                SQLiteDatabase db = ConfigManager.getDbHelper(this.owner).getWritableDatabase();
                String strWhere = StringDecoder2.decode(new byte[]{}, 101);
                db.delete(StringDecoder2.decode(new byte[]{}, 135), strWhere, new String[]{this.eventId});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
}
