package app.download.work;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.support.strings.decode.StringDecoder;
import app.common.support.strings.decode.TextDecoder;
import app.device.KeyValueStore;
import app.device.LogUtil;
import app.core.lib.download.net.DownloadClient;

/**
 * 任务管理.
 */
public class DownloadTaskManager {

    public static DownloadTaskManager instance;
    public Context context;
    public HashMap<Long, DownloadTask> tasks;
    public HashMap<Long, TaskEventListener> listeners;
    public HashMap<String, Boolean> overwriteFlags;
    public HashMap<String, Boolean> resumableFlags;

    public DownloadTaskManager(Context context) {
        this.context = context;
        tasks = new HashMap<>();
        overwriteFlags = new HashMap<>();
        resumableFlags = new HashMap<>();
        listeners = new HashMap<>();
        EventBus.getDefault().register(this);
    }

    public interface TaskEventListener {
        void onTaskEvent(Record info);
    }

    public static DownloadTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadTaskManager(context);
        }
        return instance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Record record) {
        if (record == null) return;
        TaskEventListener listener = listeners.get(record.getTaskId());
        if (listener != null) {
            listener.onTaskEvent(record);
        }
    }


    public long addTask(DownloadTask task) {
        long taskId = 0;
        if (task != null) {
            String url = DownloadTask.getUrl(task);
            overwriteFlags.put(url, DownloadTask.isOverwrite(task));
            resumableFlags.put(url, DownloadTask.isResumable(task));
            if (TextUtils.isEmpty(DownloadTask.getName(task))) {
                task.setName(String.valueOf(System.currentTimeMillis()));
            }
            taskId = enqueueTask(task);
        }
        return taskId;
    }

    public void removeTaskByName(String name) {
        try {
            long taskId = 0;
            if (this.tasks != null) {
                Iterator<Long> iterator = tasks.keySet().iterator();
                while (iterator.hasNext()) {
                    Long key = iterator.next();
                    String taskName = DownloadTask.getUrl(this.tasks.get(key));
                    if (!TextUtils.isEmpty(taskName) && name.equals(taskName)) {
                        taskId = key;
                        break;
                    }
                }
            }

            if (this.resumableFlags != null && this.resumableFlags.containsKey(name) && (Boolean) this.resumableFlags.get(name)) {
                DownloadClient.getInstance(this.context).removeTaskByName(name);
            }

            WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(taskId));
            if (this.listeners != null && this.listeners.containsKey(taskId)) {
                this.listeners.remove(taskId);
            }

            if (this.tasks != null && this.tasks.containsKey(taskId)) {
                this.tasks.remove(taskId);
            }

            if (this.overwriteFlags != null && this.overwriteFlags.containsKey(name)) {
                this.overwriteFlags.remove(name);
            }

            if (this.resumableFlags != null && this.resumableFlags.containsKey(name)) {
                this.resumableFlags.remove(name);
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    public void registerListener(long taskId, TaskEventListener listener) {
        listeners.put(taskId, listener);
    }

    public final long enqueueTask(DownloadTask task) {
        String taskName = DownloadTask.getName(task), dir = DownloadTask.getDirectory(task), url = DownloadTask.getUrl(task);
        String fileName = url.indexOf(StringDecoder.decode(new byte[]{}, 252)) != -1 ? url.substring(url.lastIndexOf(TextDecoder.decode(new byte[]{}, 121)) + 1) : "";
        if (fileName.contains(StringDecoder.decode(new byte[]{}, 11))) {
            fileName = fileName.replaceAll(TextDecoder.decode(new byte[]{}, 85), "");
        }

        LogUtil.logDebugMessage(TextDecoder.decode(new byte[]{}, 35), TextDecoder.decode(new byte[]{}, 40) + fileName);
        File targetFile = TextUtils.isEmpty(dir) ? new File(this.getCacheDirectory(this.context), fileName) : new File(dir, fileName);

        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }

        // The task id is the hash of the URL narrowed to an int.
        long taskId = (int) DownloadClient.getInstance(this.context).hash(url.getBytes());
        if (tasks.containsKey(taskId)) {
            cancelTask(taskId);
        }

        tasks.put(taskId, task);

        Data data = new Data.Builder()
                .putString(StringDecoder.decode(new byte[]{}, 76), url)
                .putString(TextDecoder.decode(new byte[]{}, 80), targetFile.getPath())
                .putLong(TextDecoder.decode(new byte[]{}, 250), taskId)
                .putBoolean(TextDecoder.decode(new byte[]{}, 18), DownloadTask.isResumable(task))
                .putInt(TextDecoder.decode(new byte[]{}, 15), DownloadTask.getThreadCount(task))
                .putInt(StringDecoder.decode(new byte[]{}, 240), DownloadTask.getRetryCount(task))
                .putBoolean(StringDecoder.decode(new byte[]{}, 110), DownloadTask.isOverwrite(task))
                .putString(TextDecoder.decode(new byte[]{}, 164), taskName)
                .putString(StringDecoder.decode(new byte[]{}, 253), DownloadTask.getFileSuffix(task))
                .build();

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .addTag(String.valueOf(taskId))
                .setInputData(data)
                .build();

        WorkManager.getInstance(context).enqueueUniqueWork(String.valueOf(taskId), ExistingWorkPolicy.KEEP, request);
        KeyValueStore.put(TextDecoder.decode(new byte[]{}, 74), StringDecoder.decode(new byte[]{}, 92), String.valueOf(taskId));
        return taskId;
    }

    public final String getCacheDirectory(@NonNull Context context) {
        File cacheDir = context.getExternalCacheDir();
        String path = cacheDir == null ? context.getCacheDir().getPath() : cacheDir.getPath();
        return path + StringDecoder.decode(new byte[]{}, 76);
    }

    public final void cancelTask(long taskId) {
        WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(taskId));
        if(listeners != null && listeners.containsKey(taskId)){
            listeners.remove(taskId);
        }
    }

    public static class DownloadTask {

        // 下载地址URL.
        public String url;
        // 下载目录.
        public String directory = "";
        // 下载工作名称.
        public String name;
        // 断点续传.
        public boolean resumable;
        // 下载失败重试次数.
        public int retryCount = 1;
        // 是否覆盖已存在文件.
        public boolean overwrite;
        // 文件类型后缀.
        public String fileSuffix = "";
        // 通知标题.
        public String notifyTitle;
        // 下载线程数.
        public int threadCount = 1;

        public DownloadTask(String url) {
            this.url = url;
        }

        public DownloadTask setOverwrite(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }

        public DownloadTask setName(String name) {
            this.name = name;
            return this;
        }

        public DownloadTask setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        public DownloadTask setNotifyTitle(String notifyTitle) {
            this.notifyTitle = notifyTitle;
            return this;
        }

        public DownloadTask setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
            return this;
        }

        public DownloadTask setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        public DownloadTask setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public static boolean isResumable(DownloadTask _this) {
            return _this.resumable;
        }

        public static String getUrl(DownloadTask _this) {
            return _this.url;
        }

        public static String getFileSuffix(DownloadTask _this) {
            return _this.fileSuffix;
        }

        public static int getThreadCount(DownloadTask _this) {
            return _this.threadCount;
        }

        public static String getDirectory(DownloadTask _this) {
            return _this.directory;
        }

        public static String getName(DownloadTask _this) {
            return _this.name;
        }

        public static boolean isOverwrite(DownloadTask _this) {
            return _this.overwrite;
        }

        public static int getRetryCount(DownloadTask _this) {
            return _this.retryCount;
        }
    }
}
