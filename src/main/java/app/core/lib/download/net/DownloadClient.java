/*
 * A single process-wide instance writes to a private preferences file. It stores one long per
 * download address, keyed by the address string. Writes use apply(), so they reach disk
 * asynchronously. hash returns the CRC32 of the given bytes, a value from 0 to 2^32-1.
 */
package app.core.lib.download.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.zip.CRC32;

// Keeps how far each resumable download got, by address, and names the tasks by a hash of it.
public class DownloadClient {
    private static DownloadClient instance;
    private final SharedPreferences progress;

    private DownloadClient(Context context) {
        progress = context.getSharedPreferences("download_progress", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized lazy creation keeps the instance single across threads. Only the application
     * context is held, never the context passed in.
     */
    public static synchronized DownloadClient getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadClient(context.getApplicationContext());
        }
        return instance;
    }

    public long hash(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }

    public long getProgress(String url) {
        // An address with nothing saved yields 0, so its download starts at byte 0.
        return progress.getLong(url, 0L);
    }

    public void setProgress(String url, long bytesRead) {
        progress.edit().putLong(url, bytesRead).apply();
    }

    public void removeTaskByName(String url) {
        progress.edit().remove(url).apply();
    }
}
