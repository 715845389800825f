package com.xiaomi.onetrack.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import stringcodec.core.runtime.text.decode.StringDecoder;
import stringcodec.core.runtime.text.decode.StringDecoder2;

public class EventDbHelper extends SQLiteOpenHelper {
    public static final String COLUMN_ID = null;
    public static final String COLUMN_EVENT = null;
    public static final String COLUMN_TIME = null;
    public static final String COLUMN_DATA = null;
    public static final String COLUMN_TYPE = null;
    public static final String COLUMN_PRIORITY = null;
    public static final String COLUMN_STATUS = null;
    public static final String COLUMN_RETRY = null;
    private static final String DB_FILE_NAME = null;
    private static final int DB_VERSION = 1;

    public EventDbHelper(Context context) {
        super(context, StringDecoder2.decode(new byte[]{}, 37), null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringDecoder2.decode(new byte[]{}, 163));
        Log.d(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 114));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
