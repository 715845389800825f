package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.app.NativeActivity;
import android.view.View;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackEventBean;
import com.xiaomi.gamecenter.sdk.ui.mifloat.report.MiFloatDataReport;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatViewUtils;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.MiFloatPosition;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;
import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

public class ShowFloatTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatManager floatManager;
    public final MiFloatPosition position;

    public ShowFloatTask(MiFloatManager manager, MiFloatPosition position) {
        this.floatManager = manager;
        this.position = position;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FloatViewUtils.removeFromParent(MiFloatManager.mFloatView);
        MiFloatManager.getHandler(this.floatManager).removeMessages(1003);
        MiFloatManager.getHandler(this.floatManager).removeMessages(1001);
        MiFloatManager.getHandler(this.floatManager).removeMessages(1012);
        MiFloatManager.mFloatView.resetState();
        MiFloatManager.mFloatView.setVisibility(View.VISIBLE);
        MiFloatManager.mFloatView.clearAnimation();
        DataCollectFactory.getInstance().trackPV(new OneTrackEventBean.Builder().curpageName(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 40)).curpageEventName(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 195)).curpageEventId(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 122)).build());
        if (MiFloatManager.getContainerView(this.floatManager).getContext() instanceof NativeActivity) {
            DataCollectFactory.getInstance().trackPV(new OneTrackEventBean.Builder().curpageName(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 213)).curpageEventName(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 221)).curpageEventId(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 186)).build());
        }
        MiFloatManager.getContainerView(this.floatManager).addView(MiFloatManager.mFloatView);
        MiFloatManager.mFloatView.moveTo(this.position.getX(), this.position.getY());
        MiFloatManager.refreshFloatView(this.floatManager);
        Logger.d(MiFloatManager.getTag(), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 97) + this.position);
        MiFloatManager.setFloatShown(this.floatManager, true);
        MiFloatDataReport.reportFloatShown();
    }
}
