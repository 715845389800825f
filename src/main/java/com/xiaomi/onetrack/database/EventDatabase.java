package com.xiaomi.onetrack.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.base.EventInfo;
import com.xiaomi.onetrack.config.UploadGate;
import com.xiaomi.onetrack.task.event.EventRecord;
import com.xiaomi.onetrack.task.executor.HandlerExecutor;
import com.xiaomi.onetrack.schedule.QueryResult;
import com.xiaomi.onetrack.util.Logger2;

import java.util.ArrayList;

import stringguard.core.encoded.StringTable.StringDecoder.StringDecoder;
import stringguard.core.encoded.StringTable.StringDecoder.StringDecoder2;

public class EventDatabase {
    private final DatabaseHelper dbHelper;

    private static final String TAG = null;
    private static EventDatabase instance;


    private static final int MAX_AGE_SECONDS = 300;
    private static final int RETRY_LIMIT = 7;
    private static final int STATUS_UPLOADED = 4;
    private static final int MAX_BATCH_SIZE = 100;
    private static final int MAX_CACHE_BYTES = 200 * 1024;
    private final static String TABLE = null;

    private EventDatabase() {
        Context context = AppContext.getContext();
        dbHelper = new DatabaseHelper(context);
        initialize();
    }

    public static long insert(EventDatabase database, EventRecord record) {
        return database.insertEvent(record);
    }


    private void clearAll() {
        try {
            dbHelper.getWritableDatabase().delete(StringDecoder.decode(new byte[]{}, 90), (String) null, (String[]) null);
            Logger2.i(StringDecoder.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 201));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public QueryResult queryEvents() {
        synchronized (dbHelper) {
            Cursor cursor = null;
            try {

                cursor = dbHelper.getReadableDatabase()
                        .query(StringDecoder2.decode(new byte[]{}, 140), (String[])null, (String)null, (String[])null, (String)null, (String)null, StringDecoder2.decode(new byte[]{}, 169));
                int eventIdIndex = cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, 50));
                cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, 246));
                cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 9));
                cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 100));
                int createTimeIndex = cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, 89));
                int eventNameIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 78));
                int typeIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 148));

                ArrayList<EventRecord> events = new ArrayList<>();
                long currentTime = System.currentTimeMillis();
                int eventCount = 0;

                while(cursor.moveToNext()) {
                    int priority = cursor.getInt(typeIndex);
                    long createTime = cursor.getLong(createTimeIndex);
                    if (this.shouldRetry(currentTime, createTime, priority)) {
                            int eventId = cursor.getInt(eventIdIndex);
                            String eventName = cursor.getString(eventNameIndex);
                            EventRecord eventInfo = new EventRecord();
                            eventInfo.setEventName(eventName);
                            eventInfo.setType(eventId);
                            eventInfo.setTimestamp(createTime);
                            eventInfo.setPriority(priority);

                            events.add(eventInfo);
                            ++ eventCount;
                            if (eventCount >= MAX_BATCH_SIZE) {
                                break;
                            }
                        }
                }

                boolean isLastData = true;
                if (events.size() > 0) {
                    Logger2.i(StringDecoder.decode(new byte[]{}, 228), StringDecoder2.decode(new byte[]{}, 195) + events.size());
                    if (cursor.isAfterLast()) {
                        Logger2.i(StringDecoder2.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{101, 65, 49, 47, 68, 71, 77, 82, 77, 86, 103, 114, 97, 103, 120, 52, 72, 87, 56, 106, 81, 106, 70, 70, 10}, 27));
                    } else {
                        isLastData = false;
                    }
                }

                QueryResult result = new QueryResult(eventCount, events, isLastData);
                return result;
            } catch (SQLiteBlobTooBigException ex) {
                Logger2.w(StringDecoder.decode(new byte[]{}, 123), StringDecoder2.decode(new byte[]{}, 62), ex);
                clearAll();
                return null;
            } catch (Exception ex) {
                Logger2.i(StringDecoder2.decode(new byte[]{}, 65), "", ex);
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    public void initialize() {
        HandlerExecutor.post(new ExpiredEventCleaner(this));
    }

    public void deleteExpired() {
        synchronized (dbHelper) {
            Cursor cursor = null;

            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                String query = StringDecoder.decode(new byte[]{}, 238);
                String[] whereCondition = new String[]{Long.toString(EventDatabase.STATUS_UPLOADED)};
                String[] selections = new String[]{};

                cursor = db.query(StringDecoder2.decode(new byte[]{}, 150), selections, query, whereCondition, (String)null, (String)null, StringDecoder.decode(new byte[]{}, 229));
                if (cursor.getCount() != 0) {
                    int result = db.delete(StringDecoder.decode(new byte[]{}, 110), query, whereCondition);
                    Logger2.i(StringDecoder.decode(new byte[]{}, 209), StringDecoder2.decode(new byte[]{}, 249) + result);
                }

                if (Logger2.DEBUG) {
                    Logger2.i(StringDecoder2.decode(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 49) + this.getCount());
                }
            } catch (Exception e) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 73) + e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

            }

        }
    }

    public long getCount() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, StringDecoder.decode(new byte[]{}, 62));
    }

    public static DatabaseHelper getDbHelper(EventDatabase database) {
        return database.dbHelper;
    }

    public static EventDatabase getInstance() {
        if (instance == null) {
            initInstance(AppContext.getContext());
        }

        return instance;
    }

    public static void initInstance(Context context) {
        if (instance == null) {
            synchronized (EventDatabase.class) {
                if (instance == null) {
                    instance = new EventDatabase();
                }
            }
        }

    }

    public void execute(EventInfo oneTrackEvent) {
        try {
            HandlerExecutor.post(new CallbackTask(this, oneTrackEvent));
        } catch (Throwable e) {
            Logger2.i(StringDecoder2.decode(new byte[]{}, 205), StringDecoder.decode(new byte[]{}, 227) + e.getMessage());
        }

    }

    private long insertEvent(EventRecord eventModel) {
        synchronized (dbHelper) {
            try {
                if (!eventModel.isValid()) {
                    Logger2.e(StringDecoder2.decode(new byte[]{}, 193), StringDecoder2.decode(new byte[]{}, 14) + eventModel.getEventName());
                    return -1L;
                } else {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(new byte[]{}, 16), eventModel.getContent());
                    values.put(StringDecoder2.decode(new byte[]{}, 125), eventModel.getExtra());
                    values.put(StringDecoder2.decode(new byte[]{}, 44), eventModel.getEventName());
                    values.put(StringDecoder2.decode(new byte[]{}, 177), eventModel.getTimestamp());
                    values.put(StringDecoder2.decode(new byte[]{}, 218), eventModel.getType());
                    long id = db.insert(StringDecoder2.decode(new byte[]{}, 175), null, values);
                    Logger2.i(StringDecoder2.decode(new byte[]{96, 4, 73, 38, 72, 33, 85, 58, 72, 5, 100, 10, 107, 12, 105, 27}, 33), StringDecoder2.decode(new byte[]{}, 209) + id);
                    if (Logger2.DEBUG) {
                        Logger2.i(StringDecoder2.decode(new byte[]{7, 99, 46, 65, 47, 70, 50, 93, 47, 98, 3, 109, 12, 107, 14, 124}, 70), StringDecoder.decode(new byte[]{}, 195) + this.getCount());
                    }

                    return id;
                }
            } catch (Throwable e) {
                Logger2.i(StringDecoder2.decode(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 60) + e.getMessage());
                return -1L;
            }
        }
    }

    public int deleteByIds(ArrayList<Integer> ids) {
        synchronized (dbHelper) {
            int result;
            try {
                if (ids != null && ids.size() != 0) {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    StringBuilder whereBuilder = new StringBuilder((Long.toString(ids.get(0).intValue()).length() + 1) * ids.size() + 16);
                    whereBuilder.append(StringDecoder.decode(new byte[]{}, 254)).append(StringDecoder2.decode(new byte[]{}, 192)).append(ids.get(0));
                    int i = 1;

                    for (int size = ids.size(); i < size; ++i) {
                        whereBuilder.append(StringDecoder2.decode(new byte[]{}, 52));
                        whereBuilder.append(ids.get(i));
                    }

                    whereBuilder.append(StringDecoder.decode(new byte[]{}, 71));
                    result = db.delete(StringDecoder.decode(new byte[]{}, 119), whereBuilder.toString(), (String[]) null);
                    Logger2.i(StringDecoder.decode(new byte[]{121, 75, 122, 104, 106, 117, 67, 74, 47, 90, 76, 103, 114, 99, 121, 105, 119, 54, 84, 66, 115, 119, 61, 61, 10}, 137), StringDecoder.decode(new byte[]{}, 144) + result);
                    if (Logger2.DEBUG) {
                        Logger2.i(StringDecoder2.decode(new byte[]{}, 221), StringDecoder2.decode(new byte[]{}, 168) + this.getCount());
                    }

                    return result;
                }

                result = 0;
            } catch (Exception e) {
                Logger2.w(StringDecoder.decode(new byte[]{}, 93), StringDecoder2.decode(new byte[]{}, 97) + e);
                return 0;
            }

            return result;
        }
    }

    public void markUploaded(ArrayList<Integer> ids) {
        synchronized (dbHelper) {
            try{
                if (ids == null || ids.size() <= 0) {
                    return;
                }
                StringDecoder2.decode(new byte[]{}, 5);

                SQLiteDatabase db = null;
                try {
                    db = dbHelper.getWritableDatabase();
                    db.beginTransaction();

                    for (Integer id : ids) {
                        db.execSQL(String.format(StringDecoder.decode(new byte[]{}, 80), StringDecoder2.decode(new byte[]{}, 30), StringDecoder2.decode(new byte[]{}, 64), StringDecoder2.decode(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 166), Integer.valueOf(id)));
                    }

                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    Logger2.w(StringDecoder2.decode(new byte[]{}, 45), StringDecoder2.decode(new byte[]{}, 39) + e.getMessage());
                    if (db != null) {
                        try {
                            db.endTransaction();
                            db.close();
                        } catch (Exception e1) {
                            Logger2.w(StringDecoder2.decode(new byte[]{}, 212), StringDecoder2.decode(new byte[]{}, 119) + e1.getMessage());
                        }
                    }
                    return;
                } catch (Throwable t) {
                    if (db != null) {
                        try {
                            db.endTransaction();
                            db.close();
                        } catch (Exception e1) {
                            Logger2.w(StringDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 153) + e1.getMessage());
                        }
                    }
                    throw t;
                }

                try {
                    db.endTransaction();
                    db.close();
                } catch (Exception e) {
                    Logger2.w(StringDecoder2.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 67) + e.getMessage());
                }
            } catch (Throwable e) {
                Logger2.i(StringDecoder.decode(new byte[]{}, 57), StringDecoder.decode(new byte[]{}, 81) + e.getMessage());
            }
        }
    }

    // Priorities from 1 to 3 are retried only once their back-off interval has passed.
    public boolean shouldRetry(long now, long eventTimeMillis, int priority) {
        if (priority <= 0) {
            return true;
        } else if (priority < 4) {
            int timeout = UploadGate.getTimeout(priority - 1);
            return Math.abs(now - eventTimeMillis) >= timeout;
        } else {
            return false;
        }
    }


    public static class DatabaseHelper extends SQLiteOpenHelper {
        public static final String TABLE_NAME = null;
        public static final String COLUMN_CONTENT = null;
        public static final String COLUMN_EVENT = null;
        public static final String COLUMN_EXTRA = null;
        public static final String COLUMN_ID = null;
        public static final String COLUMN_PRIORITY = null;
        public static final String COLUMN_TIME = null;
        public static final String COLUMN_TYPE = null;
        public static final String COLUMN_STATUS = null;
        private static final int DATABASE_VERSION = 1;
        private static final String DATABASE_NAME = null;

        public DatabaseHelper(Context context) {
            super(context, StringDecoder.decode(new byte[]{}, 223), (SQLiteDatabase.CursorFactory)null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(StringDecoder.decode(new byte[]{}, 56));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
