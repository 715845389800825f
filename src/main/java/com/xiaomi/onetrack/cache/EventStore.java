package com.xiaomi.onetrack.cache;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.base.EventInfo;
import com.xiaomi.onetrack.crypto.CryptoUtils;
import com.xiaomi.onetrack.crypto.HexUtil;
import com.xiaomi.onetrack.crypto.KeyProvider;
import com.xiaomi.onetrack.config.UploadGate;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.PrefUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import stringguard.runtime.strings.StringTable.decoder.StringDecoder;
import stringguard.runtime.strings.StringTable.decoder.StringDecoder2;

public class EventStore {
    private static final String TAG = StringDecoder2.decode(new byte[]{}, 15);
    private static final String DATA_KEY = StringDecoder2.decode(new byte[]{}, 127);
    private DatabaseHelper helper;
    private static volatile EventStore instance;
    private static final int CACHE_LIMIT = 300;
    private static final int MAX_BATCH_CHARS = 300 * 1024;
    private static final int MAX_BLOB_BYTES = 200 * 1024;
    private static BroadcastReceiver receiver = new EventSource();
    private static final int RETENTION_DAYS = 7;
    private static final boolean verbose = false;

    private EventStore() {
        Context context = AppContext.getContext();
        helper = new DatabaseHelper(context);
        cleanExpiredRecords();
    }

    public long getCount() {
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), StringDecoder.decode(new byte[]{}, 59));
    }

    public static EventStore getInstance() {
        if (instance == null) {
            init(AppContext.getApplicationContext());
        }
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (EventStore.class) {
                if (instance == null) {
                    instance = new EventStore();
                    registerEvents(context);
                }
            }
        }
    }

    private static void registerEvents(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder2.decode(new byte[]{}, 189));
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, 89));
        context.registerReceiver(receiver, intentFilter);
    }

    private void clearAll() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(StringDecoder.decode(new byte[]{}, 90), null, null);
            Logger2.debug(StringDecoder2.decode(new byte[]{}, 214), StringDecoder.decode(new byte[]{}, 156));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * store an event.
     *
     * @param event event data.
     */
    private void insert(EventInfo event) {
        synchronized(helper) {
            if (!event.isValid()) {
                Logger2.warn(StringDecoder.decode(new byte[]{}, 89), StringDecoder2.decode(new byte[]{}, 57) + event.getCategory());
                return;
            }

            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(new byte[]{}, 229), event.getEventName());
            values.put(StringDecoder.decode(new byte[]{}, 220), event.getAppId());
            values.put(StringDecoder2.decode(new byte[]{}, 201), event.getCategory());
            values.put(StringDecoder.decode(new byte[]{}, 41), event.getPriority());
            values.put(StringDecoder.decode(new byte[]{}, 235), System.currentTimeMillis());
            byte[] blob = encrypt(event.getPayload().toString());
            if (blob.length > MAX_BLOB_BYTES) {
                Logger2.error(TAG, StringDecoder.decode(new byte[]{}, 19));
                return;
            }
            values.put(StringDecoder.decode(new byte[]{}, 11), blob);

            long index = db.insert(StringDecoder.decode(new byte[]{}, 136), null, values);
            Logger2.debug(StringDecoder2.decode(new byte[]{}, 39), StringDecoder2.decode(new byte[]{}, 17) + index);
            if (index != -1) {
                if (Logger2.debugEnabled) {
                    Logger2.debug(StringDecoder.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 173) + getCount());
                }

                long now = System.currentTimeMillis();
                if (StringDecoder.decode(new byte[]{}, 67).equals(event.getCategory())) {
                    PrefUtil.setLastEventTime(now);
                }
                UploadGate.setDisabled(false);
            }
        }
    }

    public synchronized void post(EventInfo event) {
        ThreadHandler.post(new UploadTask(this, event));
    }

    public void cleanExpiredRecords() {
        ThreadHandler.post(new ExpiredRecordCleaner(this));
    }

    public int deleteByIds(ArrayList<Long> ids) {
        int ret = 0;
        synchronized(this.helper) {
            if (ids == null || ids.size() == 0) {
                return ret;
            }

            try {
                SQLiteDatabase db = this.helper.getWritableDatabase();
                StringBuilder condition = new StringBuilder(16 + (1 + Long.toString(ids.get(0)).length()) * ids.size());
                condition.append(StringDecoder2.decode(new byte[]{}, 1)).append(StringDecoder2.decode(new byte[]{}, 61)).append(ids.get(0));
                for (int i = 1, size = ids.size(); i < size; i++) {
                    condition.append(StringDecoder2.decode(new byte[]{}, 163)).append(ids.get(i));
                }
                condition.append(StringDecoder2.decode(new byte[]{}, 172));
                ret = db.delete(StringDecoder2.decode(new byte[]{}, 58), condition.toString(), null);
                Logger2.debug(StringDecoder2.decode(new byte[]{}, 10), StringDecoder2.decode(new byte[]{}, 225) + ret);
                EventStore instance = EventStore.getInstance();
                long count = instance.getCount();
                UploadGate.setDisabled(count == 0);
                Logger2.debug(StringDecoder.decode(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 149) + count);
            } catch (Exception e) {
                Logger2.error(StringDecoder2.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 250) + e);
                return 0;
            }
            return ret;
        }
    }

    public static byte[] encrypt(String data) {
        String key = HexUtil.toHexString(KeyProvider.getKey(), true);
        return CryptoUtils.encryptAes(data.getBytes(), key.getBytes());
    }

    public static String decrypt(byte[] contents) {
        String key = HexUtil.toHexString(KeyProvider.getKey(), true);
        byte[] decrypted = CryptoUtils.decryptAes(contents, key.getBytes());
        return new String(decrypted);
    }

    public static void insertEvent(EventStore store, EventInfo event) {
        store.insert(event);
    }

    public static DatabaseHelper getHelper(EventStore store) {
        return store.helper;
    }

    public EventBatch queryEvents(int payloadLimit) {
        Cursor cursor = null;
        try {
            DatabaseHelper databaseHelper = helper;
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            cursor = db.query(StringDecoder2.decode(new byte[]{}, 242),
                    null,
                    null,
                    null,
                    null,
                    null,
                    StringDecoder.decode(new byte[]{}, 148));

            int idIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 38));
            int c2Index = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 224));
            int c3Index = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 235));
            int c4Index = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 20));
            int payloadSizeIndex = cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, 105));
            int c6Index = cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, 31));
            int idStartIndex = cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, 169));

            JSONArray events = new JSONArray();
            ArrayList<Long> ids = new ArrayList<>();
            boolean firstRow = true;
            boolean unlimited = false;
            int count = 0;
            int totalChars = 0;

            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long startId = cursor.getLong(idStartIndex);
                String category = cursor.getString(c2Index);
                String json = null;
                byte[] payloadData = cursor.getBlob(c6Index);
                if (payloadData != null) {
                    json = decrypt(payloadData);
                }
                if (firstRow) {
                    int payloadSize = cursor.getInt(payloadSizeIndex);
                    if (payloadSize > payloadLimit) {
                        Logger2.debug(StringDecoder.decode(new byte[]{}, 247), StringDecoder.decode(new byte[]{}, 243) + payloadLimit + StringDecoder.decode(new byte[]{}, 6) + payloadSize);
                        break;
                    }
                    firstRow = false;
                }
                try {
                    JSONObject data = new JSONObject(json);
                    events.put(data);
                    ids.add(id);
                    count++;
                } catch (Exception ex) {
                    // an unreadable row goes with the batch's ids, so it is removed and stalls no later upload
                    ids.add(id);
                    Logger2.error(StringDecoder.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 160), ex);
                }
                totalChars += json == null ? 0 : json.length();
                if (totalChars >= MAX_BATCH_CHARS) {
                    Logger2.debug(StringDecoder2.decode(new byte[]{}, 166), StringDecoder2.decode(new byte[]{}, 229) + totalChars);
                    break;
                }
            }

            if (ids.size() > 0) {
                if (cursor.isAfterLast()) {
                    Logger2.debug(StringDecoder.decode(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 230));
                    unlimited = true;
                } else if (cursor.getInt(payloadSizeIndex) > payloadLimit) {
                    unlimited = true;
                }
                return new EventBatch(events, count, ids, unlimited);
            }
            return null;
        } catch (SQLiteBlobTooBigException ex) {
            Logger2.error(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 111), ex);
            clearAll();
            return null;
        } catch (Exception ex) {
            Logger2.debug(StringDecoder2.decode(new byte[]{}, 121), "", ex);
            return null;

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME_KEY = null;
        private static final int DATABASE_VERSION = 1;
        public static final String COLUMN_DATA = null;
        public static final String TABLE_NAME = null;
        public static final String COLUMN_PRIORITY = null;
        public static final String COLUMN_ID_NAME = null;
        public static final String COLUMN_PAYLOAD_SIZE = null;
        public static final String COLUMN_APP_ID = null;
        public static final String COLUMN_CATEGORY = null;
        public static final String COLUMN_EVENT_NAME = null;
        public static final String COLUMN_TIMESTAMP = null;

        public DatabaseHelper(Context context) {
            super(context, StringDecoder.decode(new byte[]{}, 32), null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            sqLiteDatabase.execSQL(StringDecoder.decode(new byte[]{}, 166));
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        }
    }
}
