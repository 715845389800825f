package com.xiaomi.onetrack.crypto;

import android.util.Base64;

import com.xiaomi.onetrack.util.HexEncoder;
import com.xiaomi.onetrack.util.Logger2;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import obfuscator.runtime.support.StringTable.StringDecoder.StringDecoder;
import obfuscator.runtime.support.StringTable.StringDecoder.StringDecoder2;

public class CryptoUtils {
    private static final String storedText;
    private static KeyGenerator keyGenerator;
    private static final String storedLabel;
    private static final String storedMarker;

    static {
        try {
            keyGenerator = KeyGenerator.getInstance(StringDecoder2.decode(new byte[0], 120));
            keyGenerator.init(128);
        } catch (Exception e) {
            Logger2.logException(Logger2.formatTag(StringDecoder2.decode(new byte[0], 68)), StringDecoder.decode(new byte[0], 185), e);
        }
        storedText = StringDecoder2.decode(new byte[0], 166);
        storedLabel = StringDecoder2.decode(new byte[0], 177);
        storedMarker = StringDecoder.decode(new byte[0], 223);
    }

    public static byte[] generateRandomKey() {
        return keyGenerator.generateKey().getEncoded();
    }

    public static byte[] decryptAes(byte[] bytes, byte[] key) {
        try {
            SecretKeySpec sks = new SecretKeySpec(key, StringDecoder2.decode(new byte[0], 217));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[0], 74));
            cipher.init(2, sks);
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            Logger2.logException(StringDecoder2.decode(new byte[0], 194), StringDecoder.decode(new byte[0], 78), e);
            Logger2.logError(StringDecoder2.decode(new byte[0], 119), StringDecoder.decode(new byte[0], 212) + bytes.length + StringDecoder.decode(new byte[0], 21) + key.length);
            return null;
        }
    }

    private static byte[] hexToBytes(String text) {
        if (text == null || text.length() < 1) {
            return null;
        }
        byte[] result = new byte[(text.length() / 2)];
        for (int i = 0; i < text.length() / 2; i++) {
            int leftNum = Integer.parseInt(text.substring(i * 2, (i * 2) + 1), 16);
            int rightNum = Integer.parseInt(text.substring((i * 2) + 1, (i * 2) + 2), 16);
            result[i] = (byte) ((leftNum * 16) + rightNum);
        }
        return result;
    }

    public static String decryptFromBase64(String text, String key) {
        byte[] decrypted = decryptWithKeyString(Base64.decode(text, 10), key);
        return decrypted == null ? null : new String(decrypted);
    }

    private static byte[] encryptStringToBytes(String text, String key) {
        return encryptAes(text.getBytes(), key.getBytes());
    }

    public static byte[] encryptAes(byte[] bytes, byte[] key) {
        try {
            SecretKeySpec sks = new SecretKeySpec(key, StringDecoder2.decode(new byte[0], 36));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[0], 18));
            cipher.init(1, sks);
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            Logger2.logException(Logger2.formatTag(StringDecoder.decode(new byte[0], 200)), StringDecoder.decode(new byte[0], 49), e);
            return null;
        }
    }

    private static byte[] decryptWithKeyString(byte[] bytes, String key) {
        try {
            byte[] keyBytes = toBytes(key);
            SecretKeySpec sks = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[0], 131));
            Cipher cipher = Cipher.getInstance(StringDecoder2.decode(new byte[0], 45));
            cipher.init(2, sks);
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            Logger2.logException(Logger2.formatTag(StringDecoder2.decode(new byte[0], 166)), StringDecoder.decode(new byte[0], 51), e);
            return null;
        }
    }

    private static byte[] toBytes(String text) {
        if (text != null) {
            return text.getBytes();
        }
        return null;
    }

    public static String decryptHex(String text, String key) {
        byte[] decrypted = decryptWithKeyString(hexToBytes(text), key);
        return decrypted == null ? null : new String(decrypted);
    }

    public static String encryptBase64(String text, String key) {
        return Base64.encodeToString(encryptStringToBytes(text, key), 10);
    }

    public static String encryptHex(String text, String key) {
        return HexEncoder.encode(encryptStringToBytes(text, key));
    }

    // Sorts the characters of the input joined with defaultText, then hashes the result.
    public static String sortAndHash(String text) {
        String result = "";
        try {
            char[] temps = (text + KeyStoreCipher.defaultText).toCharArray();
            int i = 0;
            while (i < temps.length) {
                int i2 = 0;
                while (i2 < temps.length - 1) {
                    if (temps[i] < temps[i2]) {
                        char tempChar = temps[i];
                        temps[i] = temps[i2];
                        temps[i2] = tempChar;
                    }
                    i2++;
                }
                i++;
            }
            result = DigestUtils.hashHexSafe(new String(temps));
        } catch (Exception e) {
            Logger2.logError(StringDecoder.decode(new byte[0], 141), "" + StringDecoder.decode(new byte[0], 124));
        }
        return result;
    }
}
