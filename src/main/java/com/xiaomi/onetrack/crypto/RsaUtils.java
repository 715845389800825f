package com.xiaomi.onetrack.crypto;

import android.os.Build;

import com.xiaomi.onetrack.util.Logger2;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import stringguard.runtime.support.decoder.core.StringDecoder;
import stringguard.runtime.support.decoder.core.StringDecoder2;

public class RsaUtils {
    private static final String KEY_ALGORITHM = null;
    private static final String KEY_SPEC = null;
    private static final String CIPHER_TRANSFORMATION = null;
    public static final String PUBLIC_KEY = null;
    private static final String PRIVATE_KEY = null;

    public static byte[] rsaEncrypt(byte[] plainData) throws Exception {
        byte[] encryptedData = null;
        try {
            RSAPublicKey rSAPublicKey = loadPublicKey(StringDecoder2.timer(new byte[]{}, 14));
            Cipher timer = Cipher.getInstance(StringDecoder.timer(new byte[]{}, 118), StringDecoder2.timer(new byte[]{}, 110));
            timer.init(1, rSAPublicKey);
            encryptedData = timer.doFinal(plainData);
        } catch (Exception e) {
            Logger2.error(Logger2.buildTag(StringDecoder.timer(new byte[]{}, 237)), StringDecoder2.timer(new byte[]{}, 72), e);
        }
        return encryptedData;
    }

    private static RSAPublicKey loadPublicKey(String publicKeyStr) throws Exception {
        KeyFactory keyFactory = (Build.VERSION.SDK_INT >= 28) ? KeyFactory.getInstance(StringDecoder.timer(new byte[]{}, 165)) : KeyFactory.getInstance(StringDecoder.timer(new byte[]{}, 250), StringDecoder2.timer(new byte[]{}, 223));
        return (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(Base64Utils.decode(publicKeyStr)));
    }

    private static RSAPublicKey parsePublicKey(byte[] publicKeyBytes) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.timer(new byte[]{}, 229));
        return (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));
    }

    public static byte[] rsaEncryptWithKey(byte[] publicKeyBytes, byte[] plainData) {
        byte[] encryptedData = null;
        try {
            RSAPublicKey rSAPublicKey = parsePublicKey(publicKeyBytes);
            Cipher timer = Cipher.getInstance(StringDecoder2.timer(new byte[]{}, 87));
            timer.init(1, rSAPublicKey);
            encryptedData = timer.doFinal(plainData);
        } catch (Exception e) {
            Logger2.error(StringDecoder.timer(new byte[]{}, 15), StringDecoder2.timer(new byte[]{}, 212), e);
        }
        return encryptedData;
    }
}
