package com.xiaomi.onetrack.config;

import android.database.Cursor;
import android.text.TextUtils;

import com.xiaomi.onetrack.util.Logger2;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.tables.AdListener;
import obfuscation.strings.runtime.decoder.tables.StringDecoder;

public class RecordQuery implements Callable {
    public final String key;
    public final ConfigManager manager;

    public RecordQuery(ConfigManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    public CacheRecord query() throws Exception {
        Cursor cursor = null;
        CacheRecord record = null;
        try {
            cursor = ConfigManager.getDbHelper(this.manager).getWritableDatabase().query(StringDecoder.codeA(new byte[0], 247), null, StringDecoder.codeA(new byte[0], 71), new String[]{this.key}, null, null, null);
            int idKey = cursor.getColumnIndex(AdListener.timer(new byte[0], 204));
            int idExtras = cursor.getColumnIndex(AdListener.timer(new byte[0], 136));
            int idValue = cursor.getColumnIndex(StringDecoder.codeA(new byte[0], 56));
            int idTimestamp = cursor.getColumnIndex(StringDecoder.codeA(new byte[0], 97));
            if (cursor.moveToNext()) {
                record = new CacheRecord();
                record.key = cursor.getString(idKey);
                String extrasString = cursor.getString(idExtras);
                if (!TextUtils.isEmpty(extrasString)) {
                    record.extras = new JSONObject(extrasString);
                }
                record.size = ConfigManager.getPercent(record.extras);
                record.value = cursor.getString(idValue);
                record.timestamp = cursor.getLong(idTimestamp);
            }
        } catch (Exception e) {
            try {
                Logger2.a(AdListener.timer(new byte[0], 1), e.getMessage());
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        Logger2.a(StringDecoder.codeA(new byte[0], 4), StringDecoder.codeA(new byte[0], 194));
                    }
                }
                throw th;
            }
            if (cursor == null) {
                return null;
            }
            try {
                cursor.close();
                return null;
            } catch (Exception e5) {
                Logger2.a(AdListener.timer(new byte[0], 141), StringDecoder.codeA(new byte[0], 254));
                return null;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e6) {
                    Logger2.a(StringDecoder.codeA(new byte[0], 4), StringDecoder.codeA(new byte[0], 194));
                }
            }
            throw th;
        }
        // Each exit path closes the cursor and logs its own message if closing fails.
        if (record != null) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e2) {
                    Logger2.a(StringDecoder.codeA(new byte[0], 210), StringDecoder.codeA(new byte[0], 73));
                }
            }
            return record;
        } else if (cursor == null) {
            return null;
        } else {
            try {
                cursor.close();
                return null;
            } catch (Exception e3) {
                Logger2.a(StringDecoder.codeA(new byte[0], 112), StringDecoder.codeA(new byte[0], 37));
                return null;
            }
        }
    }

    @Override
    public Object call() throws Exception {
        return query();
    }
}
