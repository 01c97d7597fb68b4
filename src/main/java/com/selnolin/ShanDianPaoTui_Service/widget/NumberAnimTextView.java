/*
 * Animates the text from one decimal number to another over one second with a decelerating curve.
 * The numbers are parsed as BigDecimal. Intermediate values are rounded to the target's decimal
 * places, and the exact target string is set when the animation ends. Text that fails to parse is
 * shown as given.
 */
package com.selnolin.ShanDianPaoTui_Service.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字从起始值滚动到目标值的 TextView；不是数字时直接显示文字。
 */
public class NumberAnimTextView extends TextView {

    private static final long DURATION = 1000;

    private ValueAnimator animator;

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberString(String number) {
        setNumberString("0", number);
    }

    /**
     * Starting a new animation cancels the running one first. Cancelling a running ValueAnimator
     * also fires its end listener, so the old target text is set briefly before the new animation
     * overwrites it.
     */
    public void setNumberString(String from, final String to) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        final BigDecimal start;
        final BigDecimal end;
        try {
            start = new BigDecimal(from.trim());
            end = new BigDecimal(to.trim());
        } catch (RuntimeException e) {
            setText(to);
            return;
        }
        // The decimal places of the target set the display precision. "12.50" keeps two, while an
        // exponent form such as "1E+3" has a negative scale and is clamped to zero.
        final int scale = Math.max(0, end.scale());
        if (start.compareTo(end) == 0) {
            setText(to);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                // Linear interpolation between the two numbers at fraction f of the curve. From 0
                // to 100, f = 0.25 shows "25".
                BigDecimal value = start.add(end.subtract(start).multiply(BigDecimal.valueOf(f)));
                setText(value.setScale(scale, RoundingMode.HALF_UP).toPlainString());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The final text is the original target string, so its formatting is kept exactly
                // rather than the rounded value.
                setText(to);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Ending a detached view's animation jumps it to the end, so the end listener sets the
            // final text.
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
