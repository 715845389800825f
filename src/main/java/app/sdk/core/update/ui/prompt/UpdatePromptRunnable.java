package app.sdk.core.update.ui.prompt;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jh.cjdwjs.mi.R;
import com.stats.StatsAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.res.strings.codec.table.PrimaryStrings;
import app.res.strings.codec.table.SecondaryStrings;
import app.sdk.core.common.device.FileUtils;
import app.sdk.core.common.device.MainThreadPoster2;
import app.ui.message.AdSizeUtil;
import app.sdk.core.update.state.UpdateDismissState;

/**
 * Shows the update prompt dialog for the current update info,
 * or posts a delayed task when not checking yet.
 */
public class UpdatePromptRunnable implements Runnable {

    public final UpdatePromptManager owner;
    public final boolean checkUpdate;
    public final Activity activity;
    public final AdListener adListener;

    public UpdatePromptRunnable(UpdatePromptManager owner, boolean checkUpdate, Activity activity, AdListener adListener) {
        this.owner = owner;
        this.checkUpdate = checkUpdate;
        this.activity = activity;
        this.adListener = adListener;
    }

    @Override
    public void run() {
        if (checkUpdate) {
            if (UpdatePromptManager.getInfo(owner) != null && UpdatePromptManager.getInfo(owner).getType() != null) {
                int type = Integer.parseInt(UpdatePromptManager.getInfo(owner).getType());
                if (type == 0) {
                    UpdateDismissState.getInstance().setDismissed(true);
                    return;
                }
                Resources adaptationResources = activity.getResources();
                String adaptationPackageName = activity.getPackageName();
                int adaptationResId = adaptationResources.getIdentifier(SecondaryStrings.decode(new byte[]{}, 232), PrimaryStrings.decode(new byte[]{}, 134), adaptationPackageName);
                if (adaptationResId > 0) {
                    UpdatePromptManager.enableFullScreenCutout(owner, activity, adaptationResId, adListener, type);
                    return;
                }
                LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.s2g, null);
                ImageView ivIcon = root.findViewById(R.id.wwt);
                TextView tvTittle = root.findViewById(R.id.tv_tittle);
                TextView tvDesc = root.findViewById(R.id.tv_desc);
                TextView tvLeft = root.findViewById(R.id.tv_left_btn);
                TextView tvRight = root.findViewById(R.id.tv_right_btn);
                ProgressBar tvBar = root.findViewById(R.id.tv_bar);

                Dialog dialog = new Dialog(activity, R.style.gl);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                int width = AdSizeUtil.dp2px(activity, 300);
                if (dialog.getWindow() != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int w = metrics.widthPixels;
                    if (width > w) {
                        width = w * 9 / 10;
                    }
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                dialog.setContentView(root, layoutParams);

                ivIcon.setImageDrawable(activity.getPackageManager().getApplicationIcon(activity.getApplicationInfo()));
                tvTittle.setText(SecondaryStrings.decode(new byte[]{}, 100));
                tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
                tvDesc.setText(UpdatePromptManager.getInfo(owner).getDesc());

                switch (type) {
                    case 1: {
                        String adUrl = adListener.getDownloadUrl();
                        String filePath = FileUtils.getFilePath(SecondaryStrings.decode(new byte[]{}, 219), adUrl, "");
                        // Downloaded file exists
                        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                            adListener.setDownloaded(true);
                            tvLeft.setText(PrimaryStrings.decode(new byte[]{}, 185));
                            tvLeft.setTag(filePath);
                            tvBar.setProgress(100);
                        } else {
                            // Download in progress
                            if (adListener.isDownloading()) {
                                tvLeft.setText(PrimaryStrings.decode(new byte[]{}, 182));
                                adListener.setDownloaded(false);
                            } else {
                                tvLeft.setText(SecondaryStrings.decode(new byte[]{}, 246));
                                adListener.setDownloaded(false);
                            }
                        }
                        tvLeft.setOnClickListener(new DownloadClickListener(this, tvLeft, tvTittle, tvBar, type));
                        tvRight.setText(SecondaryStrings.decode(new byte[]{}, 180));
                        tvRight.setOnClickListener(new CancelClickListener(this, type));
                        break;
                    }
                    case 2: {
                        String adUrl = adListener.getDownloadUrl();
                        String filePath = FileUtils.getFilePath(PrimaryStrings.decode(new byte[]{}, 53), adUrl, "");
                        // Downloaded file exists
                        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                            tvBar.setProgress(100);
                            tvLeft.setText(PrimaryStrings.decode(new byte[]{}, 68));
                            adListener.setDownloaded(true);
                            tvLeft.setTag(filePath);
                        } else {
                            // Download in progress
                            if (adListener.isDownloading()) {
                                tvLeft.setText(SecondaryStrings.decode(new byte[]{}, 33));
                            } else {
                                tvLeft.setText(PrimaryStrings.decode(new byte[]{}, 96));
                            }
                            adListener.setDownloaded(false);
                        }
                        tvLeft.setOnClickListener(new InstallClickListener(this, dialog, tvLeft, tvBar, type));
                        tvRight.setText(PrimaryStrings.decode(new byte[]{}, 172));
                        tvRight.setOnClickListener(new DialogCancelListener(this, type, dialog));
                        break;
                    }
                    default:
                        return;
                }
                Map<String, Object> reportMap = new HashMap<>();
                reportMap.put(SecondaryStrings.decode(new byte[]{}, 132), type);
                StatsAgent.onEvent(PrimaryStrings.decode(new byte[]{}, 201), reportMap);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        UpdateDismissState.getInstance().setDismissed(true);
                    }
                });
            }
        } else {
            // Post the delayed task after 2 s
            MainThreadPoster2.loaded(new DelayedStartTask(this), 2000L);
        }
    }

}
