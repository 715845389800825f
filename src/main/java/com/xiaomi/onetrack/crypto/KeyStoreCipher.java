package com.xiaomi.onetrack.crypto;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import com.xiaomi.onetrack.util.Logger2;

import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

import obfuscator.runtime.support.StringTable.StringDecoder.StringDecoder;
import obfuscator.runtime.support.StringTable.StringDecoder.StringDecoder2;

public class KeyStoreCipher {
    private static final String presetLabel;
    public static final String defaultText = createEmptyString();
    private static final String presetText;
    private static final String presetTag;
    private static final String presetMarker = StringDecoder2.decode(new byte[0], 120);

    static {
        presetText = StringDecoder2.decode(new byte[0], 84);
        presetTag = StringDecoder2.decode(new byte[0], 196);
        presetLabel = StringDecoder2.decode(new byte[0], 251);
    }

    public static synchronized String encryptWithKeyStore(Context context, String str) throws Exception {
        String encodeToString;
        synchronized (KeyStoreCipher.class) {
            Cipher cipher = Cipher.getInstance(StringDecoder2.decode(new byte[0], 240));
            KeyStore keyStore = KeyStore.getInstance(StringDecoder2.decode(new byte[0], 3));
            keyStore.load(null);
            ensureKeyPair(context, keyStore);
            Certificate certificate = keyStore.getCertificate(StringDecoder2.decode(new byte[0], 197));
            if (certificate != null) {
                cipher.init(1, certificate.getPublicKey());
                encodeToString = Base64.encodeToString(cipher.doFinal(str.getBytes(StringDecoder.decode(new byte[0], 210))), 0);
            } else {
                // no key pair: nothing is saved under a null text
                throw new KeyStoreException();
            }
        }
        return encodeToString;
    }

    public static synchronized String decryptWithKeyStore(Context context, String cipherText) throws Exception {
        String str;
        synchronized (KeyStoreCipher.class) {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[0], 219));
            KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode(new byte[0], 1));
            keyStore.load(null);
            ensureKeyPair(context, keyStore);
            cipher.init(2, (PrivateKey) keyStore.getKey(StringDecoder2.decode(new byte[0], 30), null));
            str = new String(cipher.doFinal(Base64.decode(cipherText, 0)), StringDecoder2.decode(new byte[0], 12));
        }
        return str;
    }

    private static String createEmptyString() {
        try {
            return new String(new byte[0], StringDecoder.decode(new byte[0], 179));
        } catch (Exception e) {
            Logger2.logError(StringDecoder2.decode(new byte[0], 20), e.getMessage());
            return "";
        }
    }

    private static void ensureKeyPair(Context context, KeyStore keyStore) {
        try {
            if (!keyStore.containsAlias(StringDecoder2.decode(new byte[0], 216))) {
                if (Build.VERSION.SDK_INT < 18) {
                    return;
                }
                if (Build.VERSION.SDK_INT < 23) {
                    createRsaKeyPairApi18(context);
                } else {
                    createRsaKeyPairReflective();
                }
            }
        } catch (Throwable th) {
            Logger2.logException(StringDecoder.decode(new byte[0], 31), StringDecoder.decode(new byte[0], 89), th);
        }
    }

    @TargetApi(18)
    private static void createRsaKeyPairApi18(Context context) throws KeyStoreException, NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        Calendar startDate = new GregorianCalendar();
        Calendar endDate = new GregorianCalendar();
        endDate.add(1, 1);
        KeyPairGenerator kpg = KeyPairGenerator.getInstance(StringDecoder2.decode(new byte[0], 83), StringDecoder2.decode(new byte[0], 192));
        kpg.initialize(new KeyPairGeneratorSpec.Builder(context).setAlias(StringDecoder2.decode(new byte[0], 108)).setSubject(new X500Principal(StringDecoder.decode(new byte[0], 19))).setSerialNumber(BigInteger.valueOf(1337)).setStartDate(startDate.getTime()).setEndDate(endDate.getTime()).build());
        kpg.generateKeyPair();
    }

    // Builds the key pair spec and generator through reflection on newer API levels.
    private static void createRsaKeyPairReflective() throws ClassNotFoundException, NoSuchFieldException, IllegalAccessException, InvocationTargetException, InstantiationException, NoSuchMethodException, InvalidAlgorithmParameterException, NoSuchProviderException, NoSuchAlgorithmException, LinkageError {
        Class<?> builderClass = Class.forName(StringDecoder2.decode(new byte[0], 220));
        if (builderClass != null) {
            Object builder = builderClass.getConstructor(String.class, Integer.TYPE).newInstance(StringDecoder2.decode(new byte[0], 0), Integer.valueOf(Class.forName(StringDecoder2.decode(new byte[0], 153)).getDeclaredField(StringDecoder2.decode(new byte[0], 114)).getInt(null) | Class.forName(StringDecoder2.decode(new byte[0], 153)).getDeclaredField(StringDecoder2.decode(new byte[0], 77)).getInt(null)));
            builderClass.getMethod(StringDecoder.decode(new byte[0], 147), String[].class).invoke(builder, new Object[]{new String[]{(String) Class.forName(StringDecoder2.decode(new byte[0], 153)).getDeclaredField(StringDecoder2.decode(new byte[0], 166)).get(null), (String) Class.forName(StringDecoder2.decode(new byte[0], 153)).getDeclaredField(StringDecoder.decode(new byte[0], 49)).get(null)}});
            builderClass.getMethod(StringDecoder.decode(new byte[0], 213), String[].class).invoke(builder, new Object[]{new String[]{(String) Class.forName(StringDecoder2.decode(new byte[0], 153)).getDeclaredField(StringDecoder2.decode(new byte[0], 239)).get(null)}});
            Object spec = builderClass.getMethod(StringDecoder.decode(new byte[0], 245)).invoke(builder);
            Class<?> keygenClazz = Class.forName(StringDecoder2.decode(new byte[0], 7));
            if (keygenClazz != null) {
                KeyPairGenerator kpg = (KeyPairGenerator) keygenClazz.getMethod(StringDecoder.decode(new byte[0], 216), String.class, String.class).invoke(null, StringDecoder.decode(new byte[0], 4), StringDecoder.decode(new byte[0], 112));
                keygenClazz.getMethod(StringDecoder.decode(new byte[0], 142), AlgorithmParameterSpec.class).invoke(kpg, spec);
                kpg.generateKeyPair();
            }
        }
    }
}
