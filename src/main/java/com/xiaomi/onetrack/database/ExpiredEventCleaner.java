package com.xiaomi.onetrack.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.xiaomi.onetrack.util.Logger2;

import java.util.Calendar;

import shield.runtime.core.strings.codec.AdListener;
import shield.runtime.core.strings.codec.StringDecoder;

public class ExpiredEventCleaner implements Runnable {
    public final DatabaseHelper helper;

    public ExpiredEventCleaner(DatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        synchronized (DatabaseHelper.getOpenHelper(this.helper)) {
            Cursor cursor = null;
            try {
                SQLiteDatabase database;
                database = DatabaseHelper.getOpenHelper(this.helper).getWritableDatabase();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(6, calendar.get(6) - 7);
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                long timeInMillis = calendar.getTimeInMillis();
                String str = AdListener.decode(new byte[]{}, 129);
                String[] strArr = {Long.toString(timeInMillis)};
                cursor = database.query(StringDecoder.decode(new byte[]{}, 103), new String[]{}, str, strArr, null, null,
                        AdListener.decode(new byte[]{}, 246));
                if (cursor.getCount() != 0) {
                    int delete = database.delete(StringDecoder.decode(new byte[]{}, 179), str, strArr);
                    Logger2.debug(AdListener.decode(new byte[]{}, 92),
                            StringDecoder.decode(new byte[]{}, 67) + delete);
                }
                if (Logger2.debugEnabled) {
                    Logger2.debug(AdListener.decode(new byte[]{}, 125),
                            AdListener.decode(new byte[]{}, 101) + this.helper.getEventCount());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                Logger2.warn(AdListener.decode(new byte[]{}, 106),
                        StringDecoder.decode(new byte[]{}, 186) + e);
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
    }
}
