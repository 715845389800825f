package com.xiaomi.ad.common.io;

import android.text.TextUtils;

import com.xiaomi.ad.common.util.MLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;
import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

public final class FileUtils {

    public static final String TAG = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 106);

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && (new File(path)).exists();
    }

    public static boolean writeStringToFile(String line, File file) {
        if (line == null) {
            return false;
        } else {
            line = line + u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 228);
            return writeBytesToFile(line.getBytes(), file);
        }
    }

    public static String readFileToString(File file) {
        if (file == null) {
            return null;
        } else {
            String content = null;
            FileInputStream fis = null;

            try {
                fis = new FileInputStream(file);
                byte[] bytes = new byte[fis.available()];
                fis.read(bytes);
                content = new String(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(fis);
            }

            return content;
        }
    }

    public static boolean writeBytesToFile(byte[] bytes, File file) {
        if (bytes == null) {
            return false;
        } else {
            FileOutputStream fos = null;

            boolean result;
            try {
                fos = new FileOutputStream(file);
                fos.write(bytes);
                fos.flush();
                return true;
            } catch (Exception e) {
                MLog.e(TAG, u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 40), e);
                // drop the partially written file
                if (file.exists()) {
                    file.delete();
                }
                result = false;
            } finally {
                IoUtils.closeQuietly(fos);
            }

            return result;
        }
    }
}
