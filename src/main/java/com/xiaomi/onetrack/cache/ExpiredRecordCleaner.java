package com.xiaomi.onetrack.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.xiaomi.onetrack.config.UploadGate;
import com.xiaomi.onetrack.util.Logger2;

import java.util.Calendar;

import protection.runtime.support.strings.decoder.StringDecoder;
import protection.runtime.support.strings.decoder.StringDecoder2;

public class ExpiredRecordCleaner implements Runnable {

    public final EventStore database;
    public ExpiredRecordCleaner(EventStore database) {
        this.database = database;
    }

    @Override
    public void run() {
        synchronized (EventStore.getHelper(database)) {
            Cursor cursor = null;
            try {
                SQLiteDatabase db = EventStore.getHelper(database).getWritableDatabase();
                // Cut-off: the start of the day seven days ago
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                long targetTime = calendar.getTimeInMillis();
                String selection = StringDecoder2.decode(new byte[0], 72);
                String[] selectionArgs = {Long.toString(targetTime)};
                cursor = db.query(StringDecoder2.decode(new byte[0], 157), new String[]{}
                                                        , selection, selectionArgs
                                                        , null, null, StringDecoder.decode(new byte[0], 1));
                if (cursor.getCount() != 0) {
                    int deleteCount = db.delete(StringDecoder2.decode(new byte[0], 237)
                                                            , selection, selectionArgs);
                    Logger2.debug(StringDecoder.decode(new byte[]{89, 82, 100, 121, 72, 71, 103, 108, 82, 67, 112, 76, 76, 69, 107, 55, 10}, 36)
                                   , StringDecoder2.decode(new byte[]{}, 99) + deleteCount);
                }
                long counts = EventStore.getInstance().getCount();
                UploadGate.setDisabled(counts == 0);

                Logger2.debug(StringDecoder.decode(new byte[]{}, 9)
                               , StringDecoder2.decode(new byte[]{}, 158) + counts);
            } catch (Exception e) {
                Logger2.warn(StringDecoder.decode(new byte[0], 193)
                               , StringDecoder2.decode(new byte[]{}, 46) + e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
