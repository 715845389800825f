/*
 * doWork reads the address, file path, task id, resume flag and attempt count from the input data,
 * then tries the transfer that many times. Each attempt gets the saved offset from DownloadClient,
 * asks for the remainder with a Range header, and appends to or rewrites the file based on the
 * server's answer. The offset is saved and progress posted after every buffer. When all attempts
 * fail, only the last error text is posted.
 */
package app.download.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

import app.common.support.strings.decode.StringDecoder;
import app.common.support.strings.decode.TextDecoder;
import app.core.lib.download.net.DownloadClient;

// Runs one download task that DownloadTaskManager queued: fetches the address into the task's file,
// resuming where a resumable task stopped, and posts its progress and end as Records.
public class DownloadWorker extends Worker {
    /**
     * These three values are the kinds carried in each posted Record.
     */
    public static final int PROGRESS = 1;
    public static final int DONE = 2;
    public static final int FAILED = 3;

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        String url = data.getString(StringDecoder.decode(new byte[]{}, 76));
        String path = data.getString(TextDecoder.decode(new byte[]{}, 80));
        long taskId = data.getLong(TextDecoder.decode(new byte[]{}, 250), 0L);
        boolean resumable = data.getBoolean(TextDecoder.decode(new byte[]{}, 18), false);
        // Defaults to 1. Math.max in the loop turns zero or a negative count into one attempt.
        int retries = data.getInt(StringDecoder.decode(new byte[]{}, 240), 1);
        File file = new File(path);
        DownloadClient client = DownloadClient.getInstance(getApplicationContext());
        String error = "";
        for (int attempt = 0; attempt < Math.max(1, retries); attempt++) {
            try {
                // A saved offset is used only when the task is resumable and the file is still
                // there; otherwise the attempt starts at 0 and sends no Range header.
                long start = resumable && file.exists() ? client.getProgress(url) : 0L;
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (start > 0) {
                    connection.setRequestProperty("Range", "bytes=" + start + "-");
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    error = "HTTP " + code;
                    // Any other code, such as 404 or 416, counts as a failed attempt, and the loop
                    // goes on to the next one.
                    continue;
                }
                // With start 5000, a 206 gives read 5000 and the file is opened for append. A 200
                // means the server ignored the range, so read is 0 and the file is rewritten from
                // the start.
                long read = code == HttpURLConnection.HTTP_PARTIAL ? start : 0L;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file, read > 0)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        read += n;
                        if (resumable) {
                            client.setProgress(url, read);
                        }
                        EventBus.getDefault().post(new Record(taskId, PROGRESS, 0, read));
                    }
                }
                // The saved offset is cleared before DONE is posted, so a later task for the same
                // address starts from zero.
                client.removeTaskByName(url);
                EventBus.getDefault().post(new Record(taskId, DONE, file.getPath()));
                return Result.success();
            } catch (Exception e) {
                error = String.valueOf(e);
            }
        }
        EventBus.getDefault().post(new Record(taskId, FAILED, error));
        return Result.failure();
    }
}
