package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.animation.Animation;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import protect.strings.runtime.codec.impl.AdListener;

public class RestoreAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatView floatView;

    public RestoreAnimationListener(MiFloatView view) {
        this.floatView = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.a(new Object[]{animation}, this, changeQuickRedirect, false, 1315, new Class[]{Animation.class},
                void.class).a) {
            return;
        }
        Logger.i(MiFloatView.getLogTag(), AdListener.decode(new byte[]{}, 116));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.floatView.status = MiFloatView.STATUS.NORMAL;
    }
}
