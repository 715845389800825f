package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.View;
import android.widget.FrameLayout;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.mifloat.menu.FloatMenuManager;
import com.xiaomi.gamecenter.sdk.ui.mifloat.report.MiFloatDataReport;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.ViewUtils;

import obfuscation.strings.runtime.StringTable.StringDecoder.StringDecoder2;

/**
 * A task that places the float menu view next to the float view.
 * <p/>
 * The menu appears on the side of the float view that faces the middle of the screen,
 * and it is moved up so that it does not pass the bottom of the screen.
 */
public class FloatWindowPlaceTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatManager floatManager;

    public final MiFloatView floatView;
    public final View floatContentView;

    public FloatWindowPlaceTask(MiFloatManager floatManager, MiFloatView floatView, View floatContentView) {
        this.floatManager = floatManager;
        this.floatView = floatView;
        this.floatContentView = floatContentView;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            MiFloatManager.getHandler(floatManager).removeMessages(1000);
            MiFloatManager.getHandler(floatManager).removeMessages(1012);
            MiFloatManager.getHandler(floatManager).removeMessages(1001);
            MiFloatManager.getHandler(floatManager).sendEmptyMessage(1000);

            int menuWidth = FloatMenuManager.getInstance().getMenuWidth();
            int menuHeight = FloatMenuManager.getInstance().getMenuHeight();

            floatView.onMenuShow();
            floatView.refreshLayout();

            int viewX = floatView.getFloatX();
            int viewY = floatView.getFloatY();
            int viewWidth = floatView.getFloatWidth();

            floatView.getFloatHeight();

            FloatBounds bounds = floatManager.floatBounds;
            int maxWidth = bounds.width;
            int maxHeight = bounds.height;

            int x = viewX + viewWidth / 2 >= maxWidth / 2 || floatView.isOnRightSide() ? maxWidth - viewWidth - menuWidth : viewWidth;
            int y = viewY <= maxHeight - menuHeight ? viewY : maxHeight - menuHeight;

            // Detach the menu view from any previous parent before adding it again.
            ViewUtils.removeFromParent(floatContentView);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(menuWidth, menuHeight);
            layoutParams.leftMargin = x;
            layoutParams.topMargin = y;

            Logger.d(MiFloatManager.getLogTag(),
                    StringDecoder2.decode(new byte[]{}, 98) + x +
                            StringDecoder2.decode(new byte[]{}, 157
                            ) + y);

            MiFloatManager.getContainer(floatManager).addView(MiFloatManager.getMenuMask(floatManager));
            MiFloatManager.getContainer(floatManager).addView(floatContentView, layoutParams);

            MiFloatManager.setMenuShowing(floatManager, true);
            MiFloatManager.mFloatView.onMenuShow();

            MiFloatDataReport.reportMenuShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
