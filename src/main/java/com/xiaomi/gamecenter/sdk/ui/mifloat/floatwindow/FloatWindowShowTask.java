package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.ViewUtils;
import com.xiaomi.gamecenter.sdk.utils.ResourceUtils;

import obfuscation.strings.runtime.StringTable.StringDecoder.StringDecoder;
import obfuscation.strings.runtime.StringTable.StringDecoder.StringDecoder2;

/**
 * A task that shows the prompt view over a touch-blocking mask and starts its image animation.
 */
public class FloatWindowShowTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatManager floatManager;

    public FloatWindowShowTask(MiFloatManager floatManager) {
        this.floatManager = floatManager;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1243, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (MiFloatManager.getPromptView(floatManager) == null) {
            MiFloatManager.setPromptView(floatManager,
                    LayoutInflater.from(MiFloatManager.getContext(floatManager)).inflate(
                            ResourceUtils.getLayoutId(MiFloatManager.getContext(floatManager), StringDecoder.decode(new byte[]{}, 56)), null));
        }
        ViewUtils.removeFromParent(MiFloatManager.getPromptView(floatManager));

        final View blockView = new View(MiFloatManager.getContext(floatManager));
        blockView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        );
        blockView.setBackgroundResource(ResourceUtils.getBackgroundId(MiFloatManager.getContext(floatManager),
                StringDecoder2.decode(new byte[]{}, 189)
        ));
        blockView.setOnTouchListener(new MaskTouchListener(this));

        MiFloatManager.getContainer(floatManager).addView(blockView);
        MiFloatManager.getContainer(floatManager).addView(MiFloatManager.getPromptView(floatManager));

        int checkBoxId = ResourceUtils.getId(MiFloatManager.getContext(floatManager),
                StringDecoder2.decode(new byte[]{}, 213)
        );

        final CheckBox checkBox = (CheckBox) MiFloatManager.getPromptView(floatManager).findViewById(checkBoxId);
        checkBox.setChecked(false);
        checkBox.setOnClickListener(new CheckBoxClickListener(this));

        int dismissButtonId = ResourceUtils.getId(MiFloatManager.getContext(floatManager),
                StringDecoder2.decode(new byte[]{}, 10)
        );

        MiFloatManager.getPromptView(floatManager).findViewById(dismissButtonId).setOnClickListener(new DismissClickListener(this, blockView)
        );

        int confirmButtonId = ResourceUtils.getId(MiFloatManager.getContext(floatManager),
                StringDecoder.decode(new byte[]{}, 73));

        MiFloatManager.getPromptView(floatManager).findViewById(confirmButtonId).setOnClickListener(new ConfirmClickListener(this, blockView, checkBox));

        int animationViewId = ResourceUtils.getId(MiFloatManager.getContext(floatManager),
                StringDecoder.decode(new byte[]{}, 205)
        );

        ImageView animationView = (ImageView) MiFloatManager.getPromptView(floatManager).findViewById(animationViewId);
        animationView.setImageResource(ResourceUtils.getDrawableId(MiFloatManager.getContext(floatManager),
                StringDecoder2.decode(new byte[]{}, 243))
        );

        AnimationDrawable animationDrawable = (AnimationDrawable) animationView.getDrawable();
        animationDrawable.start();

        MiFloatManager.getHandler(floatManager).removeMessages(1000);
        MiFloatManager.getHandler(floatManager).removeMessages(1012);
    }
}
