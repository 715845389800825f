package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.animation.Animation;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.utils.ResourceUtils;

import protect.strings.runtime.codec.impl.AdListener;
import protect.strings.runtime.codec.impl.StringDecoder;

public class RightHideAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatView floatView;

    public RightHideAnimationListener(MiFloatView view) {
        this.floatView = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.a(new Object[]{animation}, this, changeQuickRedirect, false, 1305, new Class[]{Animation.class},
                void.class).a) {
            return;
        }
        if (MiFloatView.getIconView(this.floatView).getVisibility() == 0) {
            MiFloatView.getIconView(this.floatView).setImageResource(ResourceUtils.getDrawableId(this.floatView.getContext(), AdListener.decode(new byte[]{}, 82)));
        }
        Logger.d(MiFloatView.getLogTag(), StringDecoder.decode(new byte[]{}, 215));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.floatView.status = MiFloatView.STATUS.RIGHT_HIDE;
    }
}
