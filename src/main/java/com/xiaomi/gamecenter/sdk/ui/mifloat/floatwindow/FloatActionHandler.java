package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.View;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.GamePositionUtils;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.MiFloatPosition;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

public class FloatActionHandler implements FloatAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatManager floatManager;

    public FloatActionHandler(MiFloatManager manager) {
        this.floatManager = manager;
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1253, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (MiFloatManager.getMenuView(this.floatManager) != null && MiFloatManager.getMenuView(this.floatManager).isShown()) {
            this.floatManager.hideMenu();
        }
        MiFloatManager.prepareFloatView(this.floatManager);
        MiFloatManager.refreshFloatView(this.floatManager);
        MiFloatManager.mFloatView.setVisibility(View.VISIBLE);
        MiFloatManager.getHandler(this.floatManager).removeMessages(1003);
        MiFloatManager.getHandler(this.floatManager).removeMessages(1001);
        MiFloatManager.mFloatView.resetState();
    }

    @Override
    public void updatePosition(int x, int y) {
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 1257, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger.d(MiFloatManager.getTag(), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 166) + x + u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 43) + y);
        MiFloatPosition constantPosition = new MiFloatPosition();
        constantPosition.setX(x);
        constantPosition.setY(y);
        GamePositionUtils.savePosition(MiFloatManager.getContext(this.floatManager), constantPosition);
    }

    @Override
    public void restoreFromHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1254, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MiFloatManager.getHandler(this.floatManager).removeMessages(1001);
        if (MiFloatManager.mFloatView.status == MiFloatView.STATUS.LEFT_HIDE) {
            MiFloatManager.mFloatView.resetState();
            MiFloatManager.mFloatView.showFromLeft();
        } else if (MiFloatManager.mFloatView.status == MiFloatView.STATUS.RIGHT_HIDE) {
            MiFloatManager.mFloatView.resetState();
            MiFloatManager.mFloatView.showFromRight();
        }
    }

    @Override
    public void onTouch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1255, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MiFloatManager.resetIdleState(this.floatManager);
        if (MiFloatManager.mFloatView.status == MiFloatView.STATUS.NORMAL || MiFloatManager.mFloatView.status == MiFloatView.STATUS.DISABLE) {
            MiFloatManager.getHandler(this.floatManager).removeMessages(1003);
            MiFloatManager.getHandler(this.floatManager).removeMessages(1001);
            // Toggle the menu
            if (MiFloatManager.getMenuView(this.floatManager) != null && MiFloatManager.getMenuView(this.floatManager).isShown()) {
                this.floatManager.hideMenu();
                return;
            } else {
                MiFloatManager.showMenu(this.floatManager);
                return;
            }
        }
        MiFloatManager.getHandler(this.floatManager).removeMessages(1002);
        MiFloatManager.getHandler(this.floatManager).sendEmptyMessage(1011);
    }

    @Override
    public void disableFloat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1256, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger.d(MiFloatManager.getTag(), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 61));
        MiFloatManager.refreshFloatView(this.floatManager);
        MiFloatManager.resetIdleState(this.floatManager);
        if (MiFloatManager.isFloatAdded(this.floatManager)) {
            if (GamePositionUtils.canHideFloat(MiFloatManager.getContext(this.floatManager))) {
                MiFloatManager.removeFloat(this.floatManager);
                return;
            }
            MiFloatManager.mFloatView.setClickable(false);
            MiFloatManager.mFloatView.setEnabled(false);
            MiFloatManager.mFloatView.status = MiFloatView.STATUS.NOTHING_CAN_DO;
            MiFloatManager.showDisabledHint(this.floatManager);
        }
    }

    @Override
    public void scheduleAutoHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1258, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (MiFloatManager.getMenuView(this.floatManager) != null && MiFloatManager.getMenuView(this.floatManager).isShown()) {
            return;
        }
        MiFloatManager.getHandler(this.floatManager).removeMessages(1003);
        MiFloatManager.getHandler(this.floatManager).sendEmptyMessageDelayed(1003, 3000L);
    }
}
