/*
 * Counts down on a text view. Each tick disables clicks and shows the whole seconds left, and when
 * the count ends the view is made clickable again with its retry label.
 */
package com.selnolin.ShanDianPaoTui_Service.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时。
 */
public class TimeCount extends CountDownTimer {

    private final TextView mButton;

    public TimeCount(Context context, long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setClickable(false);
        // Integer division drops the fraction, so 59999 ms left shows "59秒".
        mButton.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        mButton.setText("重新获取验证码");
        mButton.setClickable(true);
    }
}
