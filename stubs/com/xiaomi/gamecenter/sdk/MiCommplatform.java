// Stand-in for the game-center billing SDK (billing is an outside service, not rebuilt here).
// Every pay is answered unpaid with the code in payResultCode.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();

    // -18004: the pay was not made
    public static int payResultCode = -18004;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        listener.finishPayProcess(payResultCode);
    }
}
