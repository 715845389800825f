package com.xiaomi.gamecenter.sdk.ui;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;
import com.xiaomi.hy.dj.PayResultCallback;

import obfuscation.strings.runtime.decoder.impl.StringDecoder;
import obfuscation.strings.runtime.decoder.impl.StringDecoder2;

public class PayResultNumTracker  implements PayResultCallback {


    public final PayListActivity payListActivity;

    public PayResultNumTracker(PayListActivity payListActivity) {
        this.payListActivity = payListActivity;
    }

    @Override
    public void onError(final int errCode, final String errMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(errCode), errMsg}, this, changeQuickRedirect, false, 1073,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }

        if (errCode == 185) {
            DataCollectFactory
                    .getInstance()
                    .trackNum(
                            new OneTrackNumBean.Builder()
                                    .num(3082)
                                    .eventType(StringDecoder2.decode(new byte[]{}, 79))
                                    .build()
                    );
        } else {
            DataCollectFactory
                    .getInstance()
                    .trackNum(
                            new OneTrackNumBean.Builder()
                                    .num(3081)
                                    .eventType(StringDecoder.decode(new byte[]{}, 191))
                                    .build()
                    );
        }
        PayListActivity.payFailed(payListActivity, errCode, errMsg);
    }

    @Override
    public void onSuccess(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1074, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        DataCollectFactory
                .getInstance()
                .trackNum(
                        new OneTrackNumBean.Builder()
                                .num(3080)
                                .eventType(StringDecoder2.decode(new byte[]{}, 96))
                                .build()
                );
        PayListActivity.paySucceeded(payListActivity, s);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
