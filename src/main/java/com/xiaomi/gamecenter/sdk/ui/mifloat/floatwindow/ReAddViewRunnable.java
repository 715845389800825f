package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.ViewGroup;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import protect.strings.runtime.codec.impl.StringDecoder;

public class ReAddViewRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatManager floatManager;

    public ReAddViewRunnable(MiFloatManager manager) {
        this.floatManager = manager;
    }

    @Override
    public void run() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1241, new Class[0], void.class).a) {
            return;
        }
        MiFloatManager.getContainer(this.floatManager).removeView(MiFloatManager.getFloatView(this.floatManager));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(this.floatManager.floatBounds.width, this.floatManager.floatBounds.height);
        if (MiFloatManager.getFloatView(this.floatManager).getParent() != null) {
            Logger.e(MiFloatManager.getLogTag(), StringDecoder.decode(new byte[]{}, 69));
        }
        MiFloatManager.getContainer(this.floatManager).addView(MiFloatManager.getFloatView(this.floatManager), params);
        MiFloatManager.getFloatView(this.floatManager).applyState(MiFloatManager.getFloatState(this.floatManager));
        MiFloatManager.getHandler(this.floatManager).removeMessages(1008);
        MiFloatManager.getHandler(this.floatManager).sendEmptyMessageDelayed(1008, 500);
    }
}
