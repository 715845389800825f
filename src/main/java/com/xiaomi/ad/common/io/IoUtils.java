package com.xiaomi.ad.common.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;

public final class IoUtils {

    public static byte[] readStreamBytes(InputStream inputStream) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        byte[] result;
        try {
            byte[] nbs = new byte[8192];

            while (true) {
                int read;
                if ((read = inputStream.read(nbs, 0, nbs.length)) <= 0) {
                    byte[] bytes = os.toByteArray();
                    return bytes;
                }

                os.write(nbs, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(os);
        }

        return result;
    }


    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            int length = bytes.length;

            for (int i = 0; i < length; ++i) {
                int value = bytes[i];
                String s = Integer.toHexString(value & 255);

                // left-pad each byte to two characters
                for (; s.length() < 2; s = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 150) + s) {
                }

                sb.append(s);
            }

            return sb.toString();
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }

    }
}
