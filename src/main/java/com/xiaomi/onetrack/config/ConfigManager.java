package com.xiaomi.onetrack.config;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.cache.ThreadHandler;
import com.xiaomi.onetrack.util.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;
import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

public class ConfigManager {
    private static final int DEFAULT_PERCENT = 100;
    private static final String logTag = null;
    private ConcurrentHashMap<String, CacheRecord> entries;
    private EventDbHelper dbHelper;
    private ConcurrentHashMap<String, Boolean> loadedFlags;

    // Accessor constructor used by the instance holder.
    public ConfigManager(BatchDeleteTask task) {
        this();
    }

    public static ConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void syncEntry(String tag) {
        FutureTask<Void> future = new FutureTask<>(new RowDeleteTask(this, tag), null);
        ThreadHandler.post(future);
        try {
            future.get();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void saveEntriesAsync(ArrayList<CacheRecord> records) {
        ThreadHandler.post(new BatchDeleteTask(this, records));
    }

    private ConfigManager() {
        this.entries = new ConcurrentHashMap<>();
        this.loadedFlags = new ConcurrentHashMap<>();
        this.dbHelper = new EventDbHelper(AppContext.getContext());
    }

    public String getPayload(String tag) {
        CacheRecord item = getEntry(tag);
        if (item != null) {
            return item.value;
        }
        return "";
    }

    public int getIntConfig(String tag) {
        CacheRecord item = getEntry(tag);
        if (item != null && item.extras != null) {
            return item.extras.optInt(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 93));
        }
        return 0;
    }

    public String getStringConfig(String tag) {
        CacheRecord item = getEntry(tag);
        if (item != null && item.extras != null) {
            return item.extras.optString(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 190));
        }
        return "";
    }

    public long getTtl(String tag, String eid) {
        if (TextUtils.isEmpty(tag)) {
            return 100;
        }
        try {
            if (entries.get(tag) == null) {
                loadEntry(tag);
            }
            if (entries.get(tag) != null) {
                int ret = getInt(tag, eid, u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 46), -1);
                if (ret == -1) {
                    CacheRecord record = entries.get(tag);
                    if (record != null) {
                        Logger2.debug(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 182), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 122) + record.size);
                        return (long) record.size;
                    }
                }
                Logger2.debug(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 78), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 149) + ret);
                return (long) ret;
            }
        } catch (Exception e) {
            Logger2.error(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 62), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 137) + e.toString());
        }
        Logger2.debug(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 220), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 53));
        return 100;
    }

    public CacheRecord getEntry(String tag) {
        Logger2.debug(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 255), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 101) + tag);
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        Logger2.debug(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 235), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 91) + loadedFlags + u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 71) + entries.get(tag));
        try {
            if (entries.get(tag) == null || (loadedFlags.containsKey(tag) && loadedFlags.get(tag).booleanValue())) {
                loadEntry(tag);
            }
        } catch (Exception exception) {
            Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 132), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 38) + exception.getMessage());
        }
        return this.entries.get(tag);
    }

    public int getInt(String tag, String eid, String security, int defaultValue) {
        try {
            JSONObject filtered = findItem(tag, eid);
            if (filtered != null) {
                return filtered.getInt(security);
            }
            Logger2.debug(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 21), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 55));
            return defaultValue;
        } catch (Exception exception) {
            Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 187), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 31) + exception.toString());
            return defaultValue;
        }
    }

    public long getLong(String tag, String eid, String security, long defaultValue) {
        try {
            JSONObject filtered = findItem(tag, eid);
            if (filtered != null) {
                return filtered.getLong(security);
            }
            Logger2.debug(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 190), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 165));
            return defaultValue;
        } catch (Exception exception) {
            Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 62), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 63) + exception.toString());
            return defaultValue;
        }
    }

    public String getString(String tag, String eid, String security, String defaultValue) {
        try {
            JSONObject filtered = findItem(tag, eid);
            if (filtered != null) {
                return filtered.getString(security);
            }
            Logger2.debug(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 72), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 35));
            return defaultValue;
        } catch (Exception exception) {
            Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 195), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 254) + exception.toString());
            return defaultValue;
        }
    }

    public boolean getBoolean(String tag, String eid, String security, boolean defaultValue) {
        try {
            JSONObject filtered = findItem(tag, eid);
            if (filtered != null) {
                return filtered.getBoolean(security);
            }
            Logger2.debug(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 147), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 152));
            return defaultValue;
        } catch (Exception exception) {
            Logger2.error(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 145), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 108) + exception.toString());
            return defaultValue;
        }
    }

    public double getDouble(String tag, String eid, String security, double defaultValue) {
        try {
            JSONObject filtered = findItem(tag, eid);
            if (filtered != null) {
                return filtered.getDouble(security);
            }
            Logger2.debug(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 253), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 209));
            return defaultValue;
        } catch (Exception exception) {
            Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 142), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 167) + exception.toString());
            return defaultValue;
        }
    }

    public void loadEntry(String tag) {
        FutureTask<CacheRecord> futureTask = new FutureTask<>(new RecordQuery(this, tag));
        ThreadHandler.post(futureTask);
        try {
            CacheRecord item = futureTask.get(5, TimeUnit.SECONDS);
            if (item != null) {
                this.entries.put(tag, item);
                this.loadedFlags.put(tag, Boolean.FALSE);
                if (Logger2.debugEnabled) {
                    Logger2.debug(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 180), new StringBuilder().append(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 91)).append(tag).append(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 42)).append(item.toString()).toString());
                }
            }
        } catch (Exception e) {
            Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 187), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 203) + e.toString());
        }
    }

    public boolean hasBooleanFlag(String tag, String eid) {
        try {
            CacheRecord item = getEntry(tag);
            if (item == null || item.extras == null || !item.extras.has(eid)) {
                return false;
            }
            return item.extras.optBoolean(eid);
        } catch (Exception e) {
            Logger2.error(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 66), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 25) + e.toString());
            return false;
        }
    }

    // Inserts or updates each record in one transaction and marks it for reload.
    private void saveToDatabase(ArrayList<CacheRecord> records) {
        SQLiteDatabase database = null;
        try {
            database = this.dbHelper.getWritableDatabase();
            database.beginTransaction();
            String filterVal = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 174);
            Iterator<CacheRecord> it = records.iterator();
            while (it.hasNext()) {
                CacheRecord item = it.next();
                ContentValues values = new ContentValues();
                values.put(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 111), item.key);
                values.put(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 164), Long.valueOf(item.timestamp));
                if (item.extras != null) {
                    values.put(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 210), item.extras.toString());
                }
                if (item.value != null) {
                    values.put(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 140), item.value);
                }
                boolean exist = DatabaseUtils.queryNumEntries(database, u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 68), filterVal, new String[]{item.key}) > 0;
                if (exist) {
                    Logger2.debug(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 173), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 223) + database.update(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 234), values, filterVal, new String[]{item.key}));
                } else {
                    Logger2.debug(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 180), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 105) + database.insert(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 249), null, values));
                }
                this.loadedFlags.put(item.key, Boolean.TRUE);
            }
            database.setTransactionSuccessful();
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 145), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 182) + e);
                }
            }
        } catch (Exception exception) {
            Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 140), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 228), exception);
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception e2) {
                    Logger2.error(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 74), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 169) + e2);
                }
            }
        } catch (Throwable th) {
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception e3) {
                    Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 181), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 162) + e3);
                }
            }
            throw th;
        }
    }

    public static class InstanceHolder {
        private static final ConfigManager instance = new ConfigManager(null);

        private InstanceHolder() {
        }

        public static ConfigManager getInstance() {
            return instance;
        }
    }

    private JSONObject findItem(String tag, String eid) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(eid)) {
            return null;
        }
        JSONObject res = null;
        try {
            if (entries.get(tag) == null || (loadedFlags.containsKey(tag) && loadedFlags.get(tag).booleanValue())) {
                loadEntry(tag);
            }
            CacheRecord item = entries.get(tag);
            if (item != null && item.extras != null) {
                JSONArray items = item.extras.optJSONArray(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 141));
                if (items == null) {
                    return null;
                }
                int i = 0;
                while (true) {
                    if (i >= items.length()) {
                        break;
                    }
                    JSONObject value = items.getJSONObject(i);
                    if (TextUtils.equals(eid, value.optString(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 108)))) {
                        if (Logger2.debugEnabled) {
                            Logger2.debug(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 167), new StringBuilder().append(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 143)).append(value != null ? value.toString() : "").toString());
                        }
                        res = value;
                        break;
                    } else {
                        i++;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 48), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 131) + e.toString());
        }
        return res;
    }

    public static void saveEntries(ConfigManager configManager, ArrayList records) {
        configManager.saveToDatabase(records);
    }

    public static EventDbHelper getDbHelper(ConfigManager configManager) {
        return configManager.dbHelper;
    }

    private static int readPercent(JSONObject configs) {
        try {
            int percent = configs.optInt(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 32), 100);
            return (percent < 0 || percent > 100) ? 100 : percent;
        } catch (Exception exception) {
            Logger2.debug(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 214), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 135) + exception.getMessage());
            return 100;
        }
    }

    public static int getPercent(JSONObject configs) {
        return readPercent(configs);
    }
}
