package com.xiaomi.onetrack.crypto;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.network.HttpUtil;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.DeviceInfo;
import com.xiaomi.onetrack.util.PrefUtil;
import com.xiaomi.onetrack.util.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import stringguard.runtime.support.decoder.core.StringDecoder;
import stringguard.runtime.support.decoder.core.StringDecoder2;

/**
 * 从服务端获取对称加密秘钥，并保存在本地
 */
public class RemoteConfig {
    private static final String TEXT_21 = StringDecoder2.timer(new byte[]{}, 21);
    private static final String TEXT_142 = StringDecoder2.timer(new byte[]{}, 142);
    private static final String TEXT_200 = StringDecoder.timer(new byte[]{}, 200);
    private static final String TEXT_230 = StringDecoder.timer(new byte[]{}, 230);
    private JSONObject cachedConfig = null;
    public static final JSONObject EMPTY_CONFIG = new JSONObject();
    private Context context;
    private String[] ids;

    public static RemoteConfig getInstance() {
        return SingletonHolder.getInstance();
    }

    private void logIds() {
        if (!Logger2.debugEnabled) return;
        if (!TextUtils.isEmpty(this.ids[0]) && !TextUtils.isEmpty(this.ids[1])) {
            Logger2.debug(StringDecoder.timer(new byte[]{}, 237), StringDecoder2.timer(new byte[]{}, 244));
        } else {
            Logger2.debug(StringDecoder.timer(new byte[]{}, 250), StringDecoder.timer(new byte[]{}, 125));
        }
    }

    private JSONObject loadConfig() {
        JSONObject cached = this.cachedConfig;
        if (cached == null) {
            cached = readCachedConfig();
            if (cached != null) {
                this.cachedConfig = cached;
            }
        }
        return cached == null ? fetchConfig() : cached;
    }

    private JSONObject readCachedConfig() {
        JSONObject jSONObject = null;
        try {
            String string = PrefUtil.getConfigJson();
            if (!TextUtils.isEmpty(string)) {

                jSONObject = new JSONObject(KeyStoreCipher.decryptWithKeyStore(this.context, string));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jSONObject;
    }

    public synchronized String[] getIds() {
        String str = "";
        JSONObject loadConfig = loadConfig();
        this.ids[0] = loadConfig != null ? loadConfig.optString(StringDecoder.timer(new byte[]{}, 202)) : str;
        String[] strArr = this.ids;
        if (loadConfig != null) {
            str = loadConfig.optString(StringDecoder.timer(new byte[]{}, 158));
        }
        strArr[1] = str;
        logIds();
        return this.ids;
    }


    private RemoteConfig() {
        this.ids = new String[2];
        this.context = AppContext.getContext();
    }

    public JSONObject fetchConfig() {
        try {
            if (!DeviceInfo.isDisabled(StringDecoder2.timer(new byte[]{-60, -95, -62, -80, -43, -95, -22, -113, -10, -69, -38, -76, -43, -78, -41, -91}, 151))) {
                byte[] clientAesKey = CryptoUtils.generateRandomKey();
                String aesKeyB64 = Base64Utils.encode(RsaUtils.rsaEncrypt(clientAesKey));

                Map<String, String> map = new HashMap();
                map.put(StringDecoder.timer(new byte[]{}, 188), aesKeyB64);
                String resByPostSign = HttpUtil.postSigned(SessionManager.getInstance().getServerUrl(), map, true);
                if (!TextUtils.isEmpty(resByPostSign)) {
                    JSONObject ob = new JSONObject(resByPostSign);
                    if (ob.optInt(StringDecoder2.timer(new byte[]{}, 210)) == 0) {
                        ob = ob.optJSONObject(StringDecoder.timer(new byte[]{}, 137));
                        if (ob != null) {
                            String encryptAesKey = ob.optString(StringDecoder.timer(new byte[]{}, 8));
                            String pairedValue = ob.optString(StringDecoder.timer(new byte[]{}, 160));
                            if (!TextUtils.isEmpty(encryptAesKey) && !TextUtils.isEmpty(pairedValue)) {
                                byte[] resultByDecryptAes = Base64Utils.decode(encryptAesKey);
                                // 用本地随机密钥解密服务端返回的密钥
                                String aesKey = Base64Utils.encode(CryptoUtils.decryptAes(resultByDecryptAes, clientAesKey));
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put(StringDecoder2.timer(new byte[]{}, 41), aesKey);
                                jsonObject.put(StringDecoder2.timer(new byte[]{}, 231), pairedValue);

                                this.cachedConfig = jsonObject;
                                PrefUtil.saveConfig(KeyStoreCipher.encryptWithKeyStore(this.context, this.cachedConfig.toString()));
                                PrefUtil.setLastFetchTime(System.currentTimeMillis());
                            }
                        }
                    }
                }

            } else {
                return EMPTY_CONFIG;
            }
        } catch (Exception e) {
            Logger2.error(StringDecoder2.timer(new byte[]{}, 153), StringDecoder.timer(new byte[]{}, 192) + e.toString());
        }
        return this.cachedConfig;
    }

    public static final class SingletonHolder {
        private static final RemoteConfig INSTANCE = new RemoteConfig();

        private SingletonHolder() {
        }

        public static RemoteConfig getInstance() {
            return INSTANCE;
        }
    }
}
