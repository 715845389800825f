package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.AndroidBug54971Workaround;

import protect.strings.runtime.codec.impl.AdListener;

public class FloatKeyboardListener implements AndroidBug54971Workaround.OnKeyboardChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatView floatView;

    public FloatKeyboardListener(MiFloatView view) {
        this.floatView = view;
    }

    @Override
    public void onKeyboardHidden(int height) {
        if (PatchProxy.a(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 1304, new Class[]{int.class},
                void.class).a) {
            return;
        }
        Logger.d(MiFloatView.getLogTag(), AdListener.decode(new byte[]{}, 126) + height);
        if (MiFloatView.getKeyboardListener(this.floatView) != null) {
            MiFloatView.getKeyboardListener(this.floatView).onKeyboardHidden(height);
        }
    }

    @Override
    public void onKeyboardShown(int height) {
        if (PatchProxy.a(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 1303, new Class[]{int.class},
                void.class).a) {
            return;
        }
        Logger.d(MiFloatView.getLogTag(), AdListener.decode(new byte[]{}, 205) + height);
        if (MiFloatView.getKeyboardListener(this.floatView) != null) {
            MiFloatView.getKeyboardListener(this.floatView).onKeyboardShown(height);
        }
    }
}
