package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.View;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import protect.strings.runtime.codec.impl.AdListener;

public class FloatClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatView floatView;

    public FloatClickListener(MiFloatView view) {
        this.floatView = view;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.a(new Object[]{view}, this, changeQuickRedirect, false, 1309, new Class[]{View.class},
                void.class).a) {
            return;
        }
        Logger.d(MiFloatView.getLogTag(), AdListener.decode(new byte[]{}, 221) + MiFloatView.getFloatCallback(this.floatView));
        if (!MiFloatView.isClickBlocked(this.floatView)) {
            if (this.floatView.status != MiFloatView.STATUS.NOTHING_CAN_DO && MiFloatView.getFloatCallback(this.floatView) != null) {
                MiFloatView.getFloatCallback(this.floatView).onFloatClick();
            }
        }
    }
}
