package com.xiaomi.onetrack.crypto;

import android.text.TextUtils;

import com.xiaomi.onetrack.util.Logger2;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import stringguard.runtime.support.decoder.core.StringDecoder;
import stringguard.runtime.support.decoder.core.StringDecoder2;

/**
 * 摘要工具类
 */
public class DigestUtils {

    public static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    private static final char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static final char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private static final String TEXT_146 = StringDecoder.timer(new byte[]{}, 146);

    /**
     * 对字符串使用第一种摘要算法计算摘要
     *
     * @param str 需要计算摘要的字符串
     * @return 第一种摘要算法得到的字节数组
     */
    public static byte[] hashBytes(String str) {
        return digestPrimary(getBytesOrNull(str, StringDecoder2.timer(new byte[]{}, 179)));
    }

    /**
     * 对字符串使用第一种摘要算法计算摘要，并转化为十六进制字符串输出
     *
     * @param str 字符串
     * @return 第一种摘要算法得到的字节数组转化为十六进制得到的字符串
     */
    public static String hashHex(String str) {
        return toHexString(hashBytes(str), true);
    }

    public static String hashHexPrivate(String str) {
        return toHexString(digestPrivateBytes(str), true);
    }

    /**
     * 根据字符串生成摘要
     *
     * @param str 需要计算摘要的字符串
     * @return 第二种摘要算法得到的字节数组转化为十六进制得到的字符串
     */
    public static String hashHexWrapped(String str) {
        return toHexString(hashBytesWrapped(str), true);
    }

    /**
     * 对字符串使用第二种摘要算法计算摘要
     *
     * @param str 需要计算摘要的字符串
     * @return 第二种摘要算法得到的字节数组
     */
    public static byte[] hashBytesWrapped(String str) {
        byte[] inBytes = getBytesOrNull(str, StringDecoder2.timer(new byte[]{}, 152));
        return digestSecondary(inBytes);
    }

    public static byte[] digestPrivateBytes(String str) {
        return getPrivateDigest().digest(getBytesOrNull(str, StringDecoder2.timer(new byte[]{}, 240)));
    }


    private static MessageDigest getPrivateDigest() {
        return getDigest(StringDecoder2.timer(new byte[]{}, 27));
    }

    /**
     * 根据字节生成摘要
     *
     * @param bytes 需要计算摘要的字节数组
     * @return 第一种摘要算法得到的字节数组转化为十六进制得到的字符串
     */
    public static String digestHex(byte[] bytes) {
        return toHexString(digestPrimary(bytes), true);
    }

    /**
     * 根据字节生成摘要
     *
     * @param bytes 需要计算摘要的字节数组
     * @return 第二种摘要算法得到的字节数组转化为十六进制得到的字符串
     */
    public static String digestHexOfBytes(byte[] bytes) {
        return toHexString(digestSecondary(bytes), true);
    }

    /**
     * 根据字节生成摘要
     *
     * @param bytes 需要计算摘要的字节数组
     * @return 小写的十六进制摘要字符串，输入为空或出错时返回空字符串
     */
    public static String digestLowerHex(byte[] bytes) {
        String result = "";
        try {
            if (bytes != null) {
                MessageDigest md = MessageDigest.getInstance(StringDecoder.timer(new byte[]{}, 248));
                md.update(bytes);
                BigInteger bigInt = new BigInteger(1, md.digest());
                result = String.format(StringDecoder.timer(new byte[]{}, 118), bigInt);
            }

        } catch (Exception e) {
            Logger2.error(StringDecoder.timer(new byte[]{}, 250), StringDecoder.timer(new byte[]{}, 181) + e);
        }
        return result.toLowerCase();
    }

    private static MessageDigest getPrimaryDigest() {
        return getDigest(StringDecoder.timer(new byte[]{}, 49));
    }

    private static MessageDigest getSecondaryDigest() {
        return getDigest(StringDecoder.timer(new byte[]{}, 237));
    }

    public static String hashHexSafe(String str) {
        if (TextUtils.isEmpty(str)) return "";
        return digestLowerHex(str.getBytes());
    }

    public static byte[] digestSecondary(byte[] bytes) {
        return getSecondaryDigest().digest(bytes);
    }

    public static byte[] digestPrimary(byte[] bytes) {
        return getPrimaryDigest().digest(bytes);
    }

    public static String toHexString(byte[] data, boolean lowerCase) {
        return new String(encodeHex(data, (lowerCase ? HEX_DIGITS_LOWER : HEX_DIGITS_UPPER)));
    }

    // ********************************* 内部方法 ************************************//

    private static char[] encodeHex(byte[] data, char[] toDigits) {
        int bytesLen = data.length;
        char[] out = new char[bytesLen << 1];
        int i = 0;

        for (int j = 0; i < bytesLen; i++) {
            out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = toDigits[0x0F & data[i]];
        }

        return out;
    }

    private static byte[] getBytesOrNull(String str, String charsetName) {
        if (str == null) return null;
        try {
            return str.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
