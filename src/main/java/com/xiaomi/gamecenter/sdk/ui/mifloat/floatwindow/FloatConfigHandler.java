package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.content.Context;
import android.content.res.Configuration;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.GameScreenUtils;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;
import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

public class FloatConfigHandler implements FloatConfigListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatManager floatManager;
    public final Context context;

    public FloatConfigHandler(MiFloatManager manager, Context context) {
        this.floatManager = manager;
        this.context = context;
    }

    @Override
    public void onScreenHeightChanged(int newHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(newHeight)}, this, changeQuickRedirect, false, 1261, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger.d(MiFloatManager.getTag(), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 152));
        Logger.d(MiFloatManager.getTag(), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 11) + newHeight);
        int screenWidth = GameScreenUtils.getScreenWidth(this.context);
        int screenHeight = GameScreenUtils.getScreenHeight(this.context);
        Logger.d(MiFloatManager.getTag(), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 163) + screenWidth + u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 97) + screenHeight);
        GameScreenUtils.updateScreenWidth(this.context);
        GameScreenUtils.updateStatusBarHeight(this.context);
        int navBarHeight = GameScreenUtils.getNavigationBarHeight(this.context);
        // Subtract the navigation bar unless it is hidden
        if (!GameScreenUtils.isNavigationBarHidden(this.context)) {
            this.floatManager.screenSize.height = screenHeight - navBarHeight;
        } else {
            this.floatManager.screenSize.height = screenHeight;
        }
        Logger.d(MiFloatManager.getTag(), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 6) + this.floatManager.screenSize);
        Logger.d(MiFloatManager.getTag(), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 107));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 1260, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        MiFloatManager.updateScreenInfo(this.floatManager, this.context);
        if (MiFloatManager.isFloatVisible(this.floatManager)) {
            MiFloatManager.getHandler(this.floatManager).removeMessages(1000);
            MiFloatManager.getHandler(this.floatManager).removeMessages(1012);
            MiFloatManager.getHandler(this.floatManager).sendEmptyMessage(1002);
            MiFloatManager.getHandler(this.floatManager).removeMessages(1003);
            MiFloatManager.getHandler(this.floatManager).removeMessages(1001);
            MiFloatManager.mFloatView.resetState();

            if (MiFloatManager.mFloatView.isLeftHidden()) {
                MiFloatManager.getHandler(this.floatManager).sendEmptyMessage(1009);
            } else if (MiFloatManager.mFloatView.isRightHidden()) {
                MiFloatManager.getHandler(this.floatManager).sendEmptyMessage(1010);
            }
            MiFloatManager.refreshFloatView(this.floatManager);
        }
        if (MiFloatManager.isMenuAdded(this.floatManager)) {
            MiFloatManager.relayoutMenu(this.floatManager);
        }
    }

    @Override
    public void onWindowWidthChanged(int windowWidth) {
        if (PatchProxy.proxy(new Object[]{new Integer(windowWidth)}, this, changeQuickRedirect, false, 1262, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger.d(MiFloatManager.getTag(), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 149));
        Logger.d(MiFloatManager.getTag(), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 5) + windowWidth);
        int screenWidth = GameScreenUtils.getScreenWidth(this.context);
        int screenHeight = GameScreenUtils.getScreenHeight(this.context);
        Logger.d(MiFloatManager.getTag(), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 65) + screenWidth + u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 131) + screenHeight);
        boolean changeScreenWidth = GameScreenUtils.updateScreenWidth(this.context);
        boolean changeStatusBartHeight = GameScreenUtils.updateStatusBarHeight(this.context);
        GameScreenUtils.updateScreenHeight(this.context);
        if (changeScreenWidth || changeStatusBartHeight) {
            GameScreenUtils.getNavigationBarHeight(this.context);
        }
        GameScreenUtils.updateWindowSize(this.context);
        if (MiFloatManager.getContainerView(this.floatManager) != null) {
            Logger.d(MiFloatManager.getTag(), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 165) + MiFloatManager.getContainerView(this.floatManager).getMeasuredHeight());
            Logger.d(MiFloatManager.getTag(), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 41) + MiFloatManager.getContainerView(this.floatManager).getMeasuredWidth());
        }
        int viewRealScreenWidth = MiFloatManager.getContainerView(this.floatManager) == null ? 0 : MiFloatManager.getContainerView(this.floatManager).getMeasuredWidth();
        // Prefer the measured container width, fall back to the screen width
        this.floatManager.screenSize.width = viewRealScreenWidth > 0 ? viewRealScreenWidth : screenWidth;
        Logger.d(MiFloatManager.getTag(), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 71) + this.floatManager.screenSize);
        Logger.d(MiFloatManager.getTag(), u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 191));
    }
}
