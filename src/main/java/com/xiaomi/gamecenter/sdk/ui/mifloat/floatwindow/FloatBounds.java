package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

import protect.strings.runtime.codec.impl.AdListener;
import protect.strings.runtime.codec.impl.StringDecoder;

public class FloatBounds {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int height;
    public int width;
    public int x;
    public int y;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1200, new Class[0],
                String.class);
        if (result.a) {
            return (String) result.b;
        }
        return StringDecoder.decode(new byte[]{}, 111) + this.width + AdListener.decode(new byte[]{}, 26) + this.height + StringDecoder.decode(new byte[]{}, 27) + this.x + AdListener.decode(new byte[]{}, 14) + this.y + "}";
    }
}
