package com.xiaomi.onetrack.cache;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import com.xiaomi.onetrack.api.CacheUploadCallback;
import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.codec.TextCodec;
import com.xiaomi.onetrack.util.IOUtil;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.TaskExecutor;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;
import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

/**
 * 静态事件本地缓存
 */
public class EventCache {

    public static final long STATE_IDLE = 0;
    public static final long STATE_PENDING = 1;
    public static final long STATE_DONE = 2;

    private static String  fileNameFormat = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 60);
    private static SimpleDateFormat dateFormat;
    private static boolean enabled = false;
    private static volatile boolean hasPending = true;
    private static volatile boolean uploading = false;
    private final static String  logTag = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 155);
    private final static String  localCacheFileName = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 84);

    public static final String  cacheFileName = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 84);
    public static final String  cacheDirName = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 10);

    // 静态初始化
    static {
        dateFormat = new SimpleDateFormat(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 206));
    }

    /**
     * 检查静态事件缓存模块的开启状态
     *
     * @return 是否开启静态事件缓存
     */
    public static boolean isEnabled(){
        return enabled;
    }

    /**
     * 保存事件到缓存
     *
     * @param priority 事件优先级
     * @param event 事件内容
     */
    public static void saveEvent(String priority, String event){
        appendEvent(priority, event);
    }

    /**
     * 保存事件到文件
     *
     * @param priority 事件优先级
     * @param event 事件内容
     */
    private static synchronized void appendEvent(String priority, String event) {
        String sCurrentDate = dateFormat.format(new Date());
        String fileName = String.format(fileNameFormat, sCurrentDate);

        File file = new File(getCacheDir(), fileName);
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;
        try {
            if (!file.exists()) {
                if (file.getParentFile().exists()){
                    file.createNewFile();
                } else {
                    File parent = new File(file.getParentFile().getAbsolutePath());
                    parent.mkdirs();
                    file.createNewFile();
                }
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 96), priority);
            jsonObject.put(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 23), event);
            byte[] encData = EventStore.encrypt(jsonObject.toString());
            fileWriter = new FileWriter(file, true);
            bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(TextCodec.encode(encData));
            bufferedWriter.newLine();
            hasPending = true;
        } catch (Exception e) {
            Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 75), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 239) + e.toString());
            e.printStackTrace();
        } finally {
            IOUtil.closeQuietly(bufferedWriter);
            IOUtil.closeQuietly(fileWriter);
        }
    }

    /**
     * 标志缓存上传任务的执行状态
     *
     * @param v 执行状态
     * @return 执行状态
     */
    public static boolean setUploading(boolean v) {
        uploading = v;
        return v;
    }

    /**
     * 获取静态事件缓存目录（完整路径）
     *
     * @return 静态事件缓存目录
     */
    private static String getCacheDir() {
        return AppContext.getContext().getFilesDir().getAbsolutePath() + File.separator
                + u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 252);
    }

    /**
     * 设置静态事件缓存模块开启状态
     *
     * @param v 指定静态事件缓存模块开启状态
     */
    public static void setEnabled(boolean v){
        enabled = v;
    }

    /**
     * 检查缓存标记文件是否不存在
     *
     * @return 标记文件不存在时返回 true
     */
    public static boolean isMarkerAbsent(){
        return !(new File(AppContext.getContext().getFilesDir()
                , u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 131))).exists();
    }

    /**
     * 检查静态事件是否可以上传
     *
     * @return 静态事件是否可以上传
     */
    public static boolean canUpload(){
        return !uploading && hasPending;
    }

    /**
     * 派发事件到缓存任务队列
     *
     * @param priority 事件优先级
     * @param event 事件内容
     */
    public static void dispatchEvent(String priority, String event){
        TaskExecutor.execute(new SaveEventTask(priority, event));
    }

    /**
     * 缓存上传控制器—上传缓存事件
     *
     * @param callback 上传回调接口实现
     */
    public static synchronized void uploadEvents(CacheUploadCallback callback){
        if (!canUpload()){ // 没有需要上传的缓存
            return;
        }
        if (callback == null || !isMarkerAbsent()) { // 回调为空或标记文件存在
            return;
        }
        uploading = true;
        TaskExecutor.execute(new CacheUploadTask(callback));
    }

    /**
     * 控制静态事件缓存模块的开启/关闭
     *
     * @param off 是否关闭
     */
    public static void switchMarker(boolean off) {
        File storeOn = new File(AppContext.getContext().getFilesDir(),
                u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 37));
        File storeOff = new File(AppContext.getContext().getFilesDir(),
                u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 27));

        try {
            if (off) {
                storeOn.createNewFile();
                if (storeOff.exists()) {
                    storeOff.delete();
                }
            } else {
                storeOff.createNewFile();
                if (storeOn.exists()) {
                    storeOn.delete();
                }
            }
        } catch (IOException e) {
            Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 230), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 249) + off + u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 196), e);
        }
    }

    /**
     * 静态事件缓存清理（公有接口）
     *
     * @param force 强制清理（包含当前正在写入的静态事件缓存）
     */
    public static synchronized void clearCache(boolean force) {
        try {
            File folder = new File(getCacheDir());
            if (folder.exists() && folder.isDirectory()) {
                String datetime = dateFormat.format(new Date());
                String currentFileName = String.format(fileNameFormat, datetime);
                File[] files = folder.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        if (!force && files[i].getName().equalsIgnoreCase(currentFileName)) {
                            // 非强制执行状态下不删除当前缓存文件
                            continue;
                        }
                        files[i].delete();
                    }
                }
                File[] filesAfterDelete = folder.listFiles();
                if (filesAfterDelete.length == 0){
                    // 缓存文件夹被清空
                    hasPending = false;
                }
            } else { //文件夹不存在
                hasPending = false;
            }
        } catch (Exception e) {
            Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 194), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 143) + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 静态事件缓存读取（公有接口）
     *
     * @return 获取的事件组（最多100条）
     */
    public static synchronized List<JSONObject> readEvents() {
        String datetime = dateFormat.format(new Date());
        String fileName = String.format(fileNameFormat, datetime);
        List<JSONObject> events = null;
        File file = new File(getCacheDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        events = new ArrayList<>();
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // an unreadable line is skipped; the lines after it are still read
                try {
                    byte[] encData = TextCodec.decode(line);
                    String decrypt = EventStore.decrypt(encData);
                    events.add(new JSONObject(decrypt));
                } catch (Exception e) {
                    Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 57), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 70) + e.toString());
                }
            }
        } catch (Exception e) {
            Logger2.error(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 57), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 70) + e.toString());
            e.printStackTrace();
        } finally {
            IOUtil.closeQuietly(bufferedReader);
            IOUtil.closeQuietly(fileReader);
        }
        if (events.size() > 100) { // 事件总条数大于100条
            events = events.subList(events.size() - 100, events.size());
        }
        if (events.size() > 0){
            hasPending = true;
        }
        return events;
    }
}
