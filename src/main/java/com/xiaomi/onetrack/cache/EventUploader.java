package com.xiaomi.onetrack.cache;

import android.os.HandlerThread;
import android.text.TextUtils;

import com.xiaomi.onetrack.config.ReportUploader;
import com.xiaomi.onetrack.crypto.CryptoUtils;
import com.xiaomi.onetrack.crypto.KeyDecoder;
import com.xiaomi.onetrack.crypto.RemoteConfig;
import com.xiaomi.onetrack.network.HttpUtil;
import com.xiaomi.onetrack.util.HexEncoder;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.SessionManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.impl.StringDecoder;
import obfuscation.strings.runtime.decoder.impl.StringEncoder2;

/**
 * 事件上传管理器，把事件上传到服务器
 */
public class EventUploader {
    private static final String KEY_STATE = null;
    private static final String KEY_CONFIG = null;
    private static final String KEY_RESULT = null;
    public static final String ACTION_UPLOAD = null;
    public static final String ACTION_RETRY = null;
    public static final String ACTION_CLEAR = null;

    public static class InstanceHolder {
        private static final EventUploader INSTANCE = new EventUploader();

        private InstanceHolder() {
        }

        public static EventUploader getInstance() {
            return INSTANCE;
        }
    }

    public static EventUploader getInstance() {
        return InstanceHolder.getInstance();
    }

    private EventUploader() {
        initHandler();
    }

    private RetryHandler handler;

    private void initHandler() {
        HandlerThread thread = new HandlerThread(StringEncoder2.decode(new byte[]{}, 38));
        thread.start();
        handler = new RetryHandler(thread.getLooper());
    }

    public synchronized void scheduleUpload(int type, boolean force) {
        RetryHandler h = handler;
        if (h != null) {
            h.scheduleMessage(type, force);
        } else {
            Logger2.e(StringEncoder2.decode(new byte[]{}, 115), StringEncoder2.decode(new byte[]{}, 186));
        }
    }


    private boolean parseResponse(String text) {
        boolean uploadSuccess = false;
        try {
            JSONObject json = new JSONObject(text);
            // 获取上传返回码
            int code = json.optInt(StringDecoder.decode(new byte[]{}, 148));
            if (code == 0) {
                Logger2.d(StringEncoder2.decode(new byte[]{}, 42), StringEncoder2.decode(new byte[]{}, 182));
                ReportUploader.submitJsonAsync(json);

                uploadSuccess = true;

            } else if (code == -3) {
                Logger2.e(StringDecoder.decode(new byte[]{}, 191), StringEncoder2.decode(new byte[]{}, 199));
                RemoteConfig.getInstance().fetchConfig();
                uploadSuccess = false;
            } else {
                Logger2.e(StringDecoder.decode(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 130) + code);
                uploadSuccess = false;
            }
        } catch (Exception e) {
            Logger2.e(StringEncoder2.decode(new byte[]{}, 240), StringEncoder2.decode(new byte[]{}, 115), e);
            uploadSuccess = false;
        }
        return uploadSuccess;
    }


    public boolean uploadBatch(int batchCount) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 237), StringEncoder2.decode(new byte[]{}, 76));

        while (true) {
            // 出队
            EventBatch batch = EventStore.getInstance().queryEvents(batchCount);
            if (batch == null) {
                Logger2.d(StringEncoder2.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 38) + batchCount);
                return true;
            }

            // 上传出队的数据
            ArrayList<Long> tmpIds = batch.ids;
            boolean uploadSuccess = sendData(batch.events);
            Logger2.d(StringDecoder.decode(new byte[]{}, 147), StringEncoder2.decode(new byte[]{}, 192) + uploadSuccess);
            if (!uploadSuccess) {
                // 上传失败
                return false;
            }

            // 上传成功
            int rowCount = EventStore.getInstance().deleteByIds(tmpIds);
            // 上传成功但删除的行数为0
            if (rowCount == 0) {
                Logger2.e(StringEncoder2.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 113), new Throwable());
                return true;
            }

            // 最后一批，跳出
            if (batch.isLast) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 119), StringEncoder2.decode(new byte[]{}, 177) + batchCount);
                return true;
            }
        }
    }

    private boolean sendData(JSONArray jsonArray) {
        boolean isSuccess = false;
        try {
            String sessionKey = SessionManager.getInstance().getSessionKey();

            // 准备待发送的数据
            String data = jsonArray.toString();
            Logger2.d(StringDecoder.decode(new byte[]{83, 106, 112, 87, 79, 86, 103, 56, 87, 83, 116, 117, 65, 71, 99, 79, 89, 65, 85, 61, 10}, 31), StringEncoder2.decode(new byte[]{}, 171) + data);

            // 对要发送的数据进行压缩，加密
            byte[] rawBytes = gzipCompress(data);
            byte[] bytes = encrypt(rawBytes);

            Logger2.d(StringDecoder.decode(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 35) + data.length() + StringEncoder2.decode(new byte[]{}, 24) + bytes.length);

            // 发送数据
            String responseString = HttpUtil.post(sessionKey, bytes);
            Logger2.d(StringEncoder2.decode(new byte[]{}, 42), StringEncoder2.decode(new byte[]{}, 34) + responseString);
            if (!TextUtils.isEmpty(responseString)) {
                isSuccess = parseResponse(responseString);
            }
        } catch (Exception e) {
            Logger2.e(StringDecoder.decode(new byte[]{}, 115), StringEncoder2.decode(new byte[]{}, 34), e);
        }
        return isSuccess;
    }

    private static byte[] gzipCompress(String data) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gzipOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream(data.getBytes(StringDecoder.decode(new byte[]{}, 244)).length);
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(data.getBytes(StringDecoder.decode(new byte[]{}, 70)));
            gzipOutputStream.finish();
            byte[] compressed = byteArrayOutputStream.toByteArray();
            return compressed;
        } catch (Exception e) {
            Logger2.e(StringDecoder.decode(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 213) + e.toString());
        } finally {
            HexEncoder.closeQuietly(byteArrayOutputStream);
            HexEncoder.closeQuietly(gzipOutputStream);
        }
        return null;
    }

    private byte[] encrypt(byte[] data) {
        // 若数据为空，返回null
        if (data == null) {
            Logger2.e(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 26));
            return null;
        }
        String[] idConfigs = RemoteConfig.getInstance().getIds();
        String rawKey = idConfigs[0];
        byte[] keyBytes = KeyDecoder.decode(rawKey);
        return CryptoUtils.encryptAes(data, keyBytes);
    }

}
