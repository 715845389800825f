package com.telvero;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.jh.cjdwjs.mi.R;

import app.core.text.strings.decode.SecondaryStringDecoder;
import app.core.text.strings.decode.StringDecoder;
import app.privacy.PermissionHelper;
import app.privacy.widget.CenterDialog;
import app.sdk.common.base.config.StringTable;
import app.remote.config.ConfigManager;
import app.ads.bridge.Reporter;
import app.device.DeviceUtils;
import app.device.LogUtil;

public class AgreementActivity extends FragmentActivity implements View.OnClickListener {

    private View rootView = null;

    private Button closeBtn;
    private Button nagativeBtn;
    private Button positiveBtn;
    private ImageView ageAppropriateTips;
    private Dialog cancelDialog;

    public int flag = 0;

    public int companyIndex = 0;

    private final String TAG = StringDecoder.decode(new byte[]{}, 234);

    /**
     * 关闭弹窗
     */
    private void closeDialog() {
        PermissionHelper.getInstance(this).clearRequested();
        if (null != PermissionHelper.getInstance(this).callback) {
            PermissionHelper.getInstance(this).callback.onClose();
        }
        finish();
    }

    /**
     * 对话框
     */
    private Dialog createMyDialog(Context context, String title, String confirm, String cancel, View.OnClickListener confirmListener, View.OnClickListener cancelListener, View.OnClickListener closeListener) {
        CenterDialog centerDialog = new CenterDialog(context, 330.0F, -2.0F, R.layout.iql, R.style.kyx);

        centerDialog.setContentView(R.layout.iql);

        TextView hintTV = centerDialog.findViewById(R.id.h_p);
        Button confirmBT = centerDialog.findViewById(R.id.btn_positive);
        Button cancelBT = centerDialog.findViewById(R.id.btn_negative);
        ImageView closeBT = (AppCompatImageView) centerDialog.findViewById(R.id.vy8);

        hintTV.setMovementMethod(LinkMovementMethod.getInstance());

        hintTV.setText(createSpannableString(1), TextView.BufferType.SPANNABLE);
        confirmBT.setText(confirm);
        cancelBT.setText(cancel);

        if (null != confirmListener) {
            confirmBT.setOnClickListener(confirmListener);
        }

        if (null != cancelListener) {
            cancelBT.setOnClickListener(cancelListener);
        }

        if (closeListener != null) {
            closeBT.setOnClickListener(closeListener);

        }

        return centerDialog;
    }

    /**
     * 组合文字
     */
    private SpannableStringBuilder createSpannableString(int index) {

        String title = StringTable.getInstance().getTitle();

        String agreementTitle = TextUtils.isEmpty(title) ? getResources().getString(R.string.nwn)
                : getResources().getString(R.string.ic9);

        int startIndex = 7;
        int endIndex = 14;
        int colorEndIndex = 6;
        int titleEndIndex = 8;
        int titleStartIndex = 21;

        if (index == 1) {
            agreementTitle = TextUtils.isEmpty(title) ? getResources().getString(R.string.rwu)
                    : getResources().getString(R.string.g30);
            startIndex = 2;
            colorEndIndex = 4;
            endIndex = 7;
            titleEndIndex = 6;
            titleStartIndex = 12;
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(agreementTitle);

        if (TextUtils.isEmpty(title)) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 130))), startIndex, startIndex + colorEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 52))), endIndex, endIndex + colorEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(SecondaryStringDecoder.decode(new byte[]{}, 197))), startIndex, startIndex + colorEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(SecondaryStringDecoder.decode(new byte[]{}, 119))), endIndex, endIndex + colorEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 205))), titleStartIndex, titleStartIndex + titleEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        ClickableSpan secretlySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Reporter.report(StringDecoder.decode(new byte[]{}, 12));
                ConfigManager.sharedInstance().launchLink(AgreementActivity.this, companyIndex);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(SecondaryStringDecoder.decode(new byte[]{}, 70)));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(secretlySpan, startIndex, startIndex + colorEndIndex, 0);

        ClickableSpan servicelySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ConfigManager.sharedInstance().launchAltLink(AgreementActivity.this, companyIndex);
                Reporter.report(StringDecoder.decode(new byte[]{}, 42));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 218)));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(servicelySpan, endIndex, endIndex + colorEndIndex, 0);

        if (!TextUtils.isEmpty(title)) {
            ClickableSpan lsyxSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ConfigManager.sharedInstance().launchTagLink(AgreementActivity.this, companyIndex);
                    Reporter.report(SecondaryStringDecoder.decode(new byte[]{}, 251));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor(SecondaryStringDecoder.decode(new byte[]{}, 139)));
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(lsyxSpan, titleStartIndex, titleStartIndex + titleEndIndex, 0);
        }

        return spannableString;
    }

    private int getAgreementFlag() {
        int flag = ConfigManager.sharedInstance().getSequence();
        if (flag == -1) {
            return 6;
        }
        return flag;
    }

    /**
     * 弹出取消弹窗
     *
     * @param flag 协议窗样式标识符
     */
    private void showCancelDialog(int flag) {

        Reporter.report(StringDecoder.decode(new byte[]{}, 161));

        cancelDialog = createMyDialog(this, "", getString(R.string.kon), getString(R.string.n19), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Reporter.report(StringDecoder.decode(new byte[]{}, 140));
                cancelDialog.cancel();
                PermissionHelper.getInstance(AgreementActivity.this).markRequested();
                if (null != PermissionHelper.getInstance(AgreementActivity.this).callback) {
                    PermissionHelper.getInstance(AgreementActivity.this).callback.onConfirm();
                }
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Reporter.report(StringDecoder.decode(new byte[]{}, 93));
                if (flag == 3 || flag == 6) {
                    cancelDialog.cancel();
                    closeDialog();
                } else {
                    cancelDialog.cancel();
                    rootView.setVisibility(View.VISIBLE);
                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Reporter.report(StringDecoder.decode(new byte[]{}, 243));
                // 关闭
                cancelDialog.cancel();
                rootView.setVisibility(View.VISIBLE);
            }
        });

        cancelDialog.setCancelable(false);
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.show();
        rootView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {

        if (null != v.getTag()) {

            int tag = (int) v.getTag();

            switch (tag) {
                case 1: {
                    Reporter.report(SecondaryStringDecoder.decode(new byte[]{}, 216));
                    int flag = getAgreementFlag();
                    if (flag == 2
                            || flag == 3
                            || flag == 5
                            || flag == 6) {
                        showCancelDialog(flag);
                    } else {
                        closeDialog();
                    }
                }
                break;
                case 2: {
                    Reporter.report(StringDecoder.decode(new byte[]{}, 156));
                    // 同意
                    PermissionHelper.getInstance(this).markRequested();
                    if (null != PermissionHelper.getInstance(this).callback) {
                        PermissionHelper.getInstance(this).callback.onConfirm();
                    }
                    finish();
                }
                break;
                case 3: {
                    Reporter.report(SecondaryStringDecoder.decode(new byte[]{}, 177));
                    int flag = getAgreementFlag();
                    // 不同意
                    if (flag == 5
                            || flag == 6) {
                        showCancelDialog(flag);
                    } else {
                        closeDialog();
                    }
                }
                break;
            }

        } else if (v.getId() == R.id.wqm) {
            String htmlUrl = StringTable.getInstance().getAgeTipsUrl(this, flag);
            if (!TextUtils.isEmpty(htmlUrl)) {
                StringTable.getInstance().openUrl(this, htmlUrl);
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getApplicationInfo().targetSdkVersion >= 28 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < 28) {
            LogUtil.logDebugMessage(SecondaryStringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 97));
        } else {
            setRequestedOrientation(StringTable.getInstance().getOrientation());
        }

        StringTable.getInstance().setupActivity(this);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.r8u);

        rootView = findViewById(R.id.xft);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        getWindow().setGravity(Gravity.CENTER);

        TextView agreement = findViewById(R.id.m1w),
                privacy = findViewById(R.id.s1y),
                summary = findViewById(R.id.m4s);

        agreement.setVisibility(View.GONE);
        privacy.setVisibility(View.GONE);
        summary.setVisibility(View.GONE);

        String[] genders = StringTable.getInstance().getContentTypes();
        if (null != genders && genders.length > 0) {
            for (int i = 0; i < StringTable.getInstance().getContentTypes().length; i++) {

                String filed = StringTable.getInstance().getContentTypes()[i];

                if (filed.contains(SecondaryStringDecoder.decode(new byte[]{}, 5))) {
                    privacy.setVisibility(View.VISIBLE);
                    privacy.setText(getResources().getString(R.string.o7d) + getResources().getString(R.string.f7m));
                }

                if (filed.contains(SecondaryStringDecoder.decode(new byte[]{}, 90))) {
                    agreement.setVisibility(View.VISIBLE);
                    agreement.setText(getResources().getString(R.string.x6o) + getResources().getString(R.string.i3y));
                }

                if (filed.contains(SecondaryStringDecoder.decode(new byte[]{}, 134))) {
                    summary.setVisibility(View.VISIBLE);
                    summary.setText(getResources().getString(R.string.nut) + getResources().getString(R.string.oyl));
                }

            }
        } else {
            privacy.setVisibility(View.VISIBLE);
            privacy.setText(getResources().getString(R.string.o7d) + getResources().getString(R.string.f7m));
        }

        companyIndex = getIntent().getIntExtra(SecondaryStringDecoder.decode(new byte[]{}, 183), 0);


        TextView text = findViewById(R.id.s50);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(createSpannableString(0), TextView.BufferType.SPANNABLE);

        closeBtn = findViewById(R.id.sdw);
        closeBtn.setTag(1);
        nagativeBtn = findViewById(R.id.jav);
        nagativeBtn.setTag(3);
        positiveBtn = findViewById(R.id.smq);
        positiveBtn.setTag(2);
        ageAppropriateTips = findViewById(R.id.wqm);

        LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 201), SecondaryStringDecoder.decode(new byte[]{}, 165) + StringTable.getInstance().getAgeTipsFlag());
        flag = StringTable.getInstance().getAgeTipsFlag();
        switch (flag) {
            case 1:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(R.drawable.i9b));
                break;
            case 2:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(R.drawable.dxp));
                break;
            case 3:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(R.drawable.ijl));
                break;
            default:
                ageAppropriateTips.setVisibility(View.GONE);
        }

        closeBtn.setOnClickListener(this);
        nagativeBtn.setOnClickListener(this);
        positiveBtn.setOnClickListener(this);
        ageAppropriateTips.setOnClickListener(this);

        int flag = getAgreementFlag();
        if (flag == 4
                || flag == 5
                || flag == 6) {
            nagativeBtn.setVisibility(View.VISIBLE);
        }else {
            nagativeBtn.setVisibility(View.GONE);
        }

        DeviceUtils.hideSystemUi(this);
        Reporter.report(SecondaryStringDecoder.decode(new byte[]{}, 219));
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
