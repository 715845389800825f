package com.xiaomi.gamecenter.sdk.ui;

import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.anti.bean.UserInfo;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.protocol.MessageRequestNewVerifyId;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;
import com.xiaomi.gamecenter.sdk.verifyid.MessageVerifyId;

import org.json.JSONException;
import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.impl.StringDecoder2;

public class VerifySubmitTask implements Runnable {

    public final MiVerifyActivity verifyActivity;

    public VerifySubmitTask(MiVerifyActivity verifyActivity) {
        this.verifyActivity = verifyActivity;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1046, new Class[0], void.class).isSupported) {
            return;
        }

        String verifyResponse = new MessageRequestNewVerifyId(verifyActivity, MiVerifyActivity.getVerifyInfo(verifyActivity),
                MiCommplatform.getInstance().getMiAppInfo().getAppId(),
                MiVerifyActivity.getUid(verifyActivity), MiVerifyActivity.getSessionId(verifyActivity), MiVerifyActivity.getAccountId(verifyActivity)).execute();
        String token = "";
        int response = -1;
        MessageVerifyId verifyId = null;
        boolean needToVerify = false;
        if (!TextUtils.isEmpty(verifyResponse)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(verifyResponse);
                verifyId = new MessageVerifyId(jsonObject);
                response = verifyId.getRetCode();
                needToVerify = verifyId.isNeedVerify();
                token = verifyId.getToken();
                Logger.e(StringDecoder2.decode(new byte[]{}, 18), String.valueOf(response));
            } catch (JSONException e) {
                response = -2;
                e.printStackTrace();
            }
        }

        if (null == verifyId) {
            response = -3;
        }
        UserInfo userInfo = new UserInfo(String.valueOf(MiVerifyActivity.getUid(verifyActivity)),
                String.valueOf(MiVerifyActivity.getAccountId(verifyActivity)), MiVerifyActivity.getSessionId(verifyActivity));
        userInfo.setToken(token);

        if (needToVerify) {
            ReporterUtils.getInstance().report(2027);
            userInfo.setNeedVerify(true);
        } else if (response == 407) {
            userInfo.setNeedVerify(false);
        } else {
            return;
        }

        MiAntiSDK.setUserInfo(userInfo);
        MiAntiSDK.start(verifyActivity.getPackageName());
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
