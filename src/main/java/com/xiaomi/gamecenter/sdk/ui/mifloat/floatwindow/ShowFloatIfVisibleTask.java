package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.app.NativeActivity;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackEventBean;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.ContextUtils;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatViewUtils;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;
import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

public class ShowFloatIfVisibleTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatManager floatManager;

    public ShowFloatIfVisibleTask(MiFloatManager manager) {
        this.floatManager = manager;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (ContextUtils.isActivityAlive(MiFloatManager.getContainerView(this.floatManager).getContext())) {
            FloatViewUtils.removeFromParent(MiFloatManager.mFloatView);
            if (MiFloatManager.getContainerView(this.floatManager).getContext() instanceof NativeActivity) {
                DataCollectFactory.getInstance().trackPV(new OneTrackEventBean.Builder().curpageName(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 56)).curpageEventName(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 181)).curpageEventId(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 152)).build());
            }
            DataCollectFactory.getInstance().trackPV(new OneTrackEventBean.Builder().curpageName(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 53)).curpageEventName(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 127)).curpageEventId(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 151)).build());
            MiFloatManager.getContainerView(this.floatManager).addView(MiFloatManager.mFloatView);
            return;
        }
        DataCollectFactory.getInstance().trackPV(new OneTrackEventBean.Builder().curpageName(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 11)).curpageEventName(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 90)).curpageEventId(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 118)).build());
    }
}
