package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import obfuscation.strings.runtime.StringTable.StringDecoder.StringDecoder2;

/**
 * A task that initializes the float manager singleton with the context and shows the float view.
 */
public class FloatManagerStartTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatManager floatManager;

    public FloatManagerStartTask(MiFloatManager floatManager) {
        this.floatManager = floatManager;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1249, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            MiFloatManager.getInstance().init(MiFloatManager.getContext(floatManager));
            MiFloatManager.getInstance().showFloatView();
        } catch (Throwable e) {
            Logger.e(MiFloatManager.getLogTag(),
                    StringDecoder2.decode(new byte[]{}, 0) + Logger.getStackTraceString(e));
        }
    }
}
