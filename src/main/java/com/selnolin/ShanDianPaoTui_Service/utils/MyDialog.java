/*
 * Shows one of several dialog layouts, chosen in onCreate from static fields that the caller fills
 * in beforehand. Because the selector and its data are static, every MyDialog reads the values
 * most recently set, so they must be assigned before the dialog is first shown. Each layout is
 * built by one of three init methods, which wire its buttons to ConfirmClick and CancelClick.
 * Those classes route taps to whichever of the two listener types has been registered. Finally the
 * window is sized to 80% of the screen width.
 */
package com.selnolin.ShanDianPaoTui_Service.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnolin.ShanDianPaoTui_Service.R;

/**
 * 通用弹窗，内容由 dialogType 决定（在 new 之前设置）：
 * 1 手动收工确认，2 跑男推广二维码，3 拍照提示，4 抢单结果，6 输入验证码，7 用户推广二维码。
 * 确定按钮只回调，由调用方 dismiss；取消按钮回调后关闭弹窗。
 */
public class MyDialog extends Dialog {

    /**
     * Read only in onCreate. Any value outside the listed cases falls back to the finish-work
     * confirmation.
     */
    public static int dialogType;
    /** 抢单是否成功（dialogType 4） */
    public static boolean Sucess;
    /** 抢单结果说明（dialogType 4） */
    public static String QiangDanMsg;
    /** 跑男推广二维码地址（dialogType 2） */
    public static String imgUri;
    /** 用户推广二维码地址（dialogType 7） */
    public static String imgUri_User;

    private final Context mContext;
    private ClickListenerInterface clickListener;
    private ClickListenerInterface2 clickListener2;
    /**
     * Set only for the input layout. ConfirmClick uses its non-null state to tell the input dialog
     * from the others.
     */
    private EditText mInput;

    public MyDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    public void setClicklistener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }

    public void setClicklistener(ClickListenerInterface2 clickListener2) {
        this.clickListener2 = clickListener2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before any content view is set, which the window
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        switch (dialogType) {
            case 2:
                initQr("跑男推广二维码", imgUri);
                break;
            case 7:
                initQr("用户推广二维码", imgUri_User);
                break;
            case 6:
                initInput();
                break;
            case 3:
                initConfirm("拍照", "请拍照上传凭证", "取消", "拍照");
                break;
            case 4:
                initConfirm(Sucess ? "抢单成功" : "抢单失败", QiangDanMsg, null, "确定");
                break;
            case 1:
            default:
                initConfirm("手动收工", "确定要收工吗？", "取消", "确定");
                break;
        }
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            // The width is taken from the screen, not the dialog content. For example, a
            // 1080-pixel-wide screen gives an 864-pixel dialog.
            window.setLayout((int) (dm.widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initConfirm(String title, String message, String cancelText, String confirmText) {
        setContentView(R.layout.dialog_my_confirm);
        ((TextView) findViewById(R.id.dlg_title)).setText(title);
        TextView tvMessage = (TextView) findViewById(R.id.dlg_message);
        // An empty or null message hides the message view entirely. A null cancel text hides the
        // cancel button, which is how the grab-order result shows only one button.
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
        }
        Button cancel = (Button) findViewById(R.id.dlg_cancel);
        if (cancelText == null) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setText(cancelText);
            cancel.setOnClickListener(new CancelClick());
        }
        Button confirm = (Button) findViewById(R.id.dlg_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(new ConfirmClick());
    }

    private void initQr(String title, String uri) {
        setContentView(R.layout.dialog_my_qr);
        ((TextView) findViewById(R.id.dlg_title)).setText(title);
        ImageView img = (ImageView) findViewById(R.id.dlg_qr_img);
        // The QR image loads asynchronously, so the dialog appears before the image does.
        Glide.with(mContext).load(uri).into(img);
        findViewById(R.id.dlg_confirm).setOnClickListener(new ConfirmClick());
    }

    private void initInput() {
        setContentView(R.layout.dialog_my_input);
        mInput = (EditText) findViewById(R.id.dlg_input);
        findViewById(R.id.dlg_cancel).setOnClickListener(new CancelClick());
        findViewById(R.id.dlg_confirm).setOnClickListener(new ConfirmClick());
    }

    private class ConfirmClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Confirm prefers the text-taking listener when an input field exists. Otherwise the
            // plain listener runs. A text listener on a non-input dialog receives an empty string.
            // With no listener at all, confirm closes the dialog. An input dialog with only a
            // plain listener calls it and ignores the typed text.
            String text = mInput == null ? "" : mInput.getText().toString().trim();
            if (mInput != null && clickListener2 != null) {
                clickListener2.doConfirm(text);
            } else if (clickListener != null) {
                clickListener.doConfirm();
            } else if (clickListener2 != null) {
                clickListener2.doConfirm(text);
            } else {
                dismiss();
            }
        }
    }

    private class CancelClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only one listener is notified, the plain one first. Cancel always dismisses
            // afterwards, whether or not a listener exists.
            if (clickListener != null) {
                clickListener.doCancel();
            } else if (clickListener2 != null) {
                clickListener2.doCancel();
            }
            dismiss();
        }
    }
}
