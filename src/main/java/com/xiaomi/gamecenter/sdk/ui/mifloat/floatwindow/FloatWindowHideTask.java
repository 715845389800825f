package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.ViewUtils;

import obfuscation.strings.runtime.StringTable.StringDecoder.StringDecoder;

/**
 * A task that hides the float menu together with its mask.
 */
public class FloatWindowHideTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatManager floatManager;
    public final boolean animate;

    public FloatWindowHideTask(MiFloatManager floatManager, boolean animate) {
        this.floatManager = floatManager;
        this.animate = animate;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            ViewUtils.removeFromParent(MiFloatManager.getMenuMask(floatManager));
            ViewUtils.removeFromParent(MiFloatManager.getMenuView(floatManager));
            MiFloatManager.setMenuView(floatManager, null);
            MiFloatManager.setMenuShowing(floatManager, false);

            if (animate) {
                MiFloatManager.playHideAnimation(floatManager);
            }

            if (MiFloatManager.isFloatViewVisible(floatManager)) {
                MiFloatManager.mFloatView.onMenuHide();
            }
        } catch (Exception e) {
            Logger.e(MiFloatManager.getLogTag(),
                    StringDecoder.decode(new byte[]{}, 219) +
                            Logger.getStackTraceString(e));
        }
    }
}
