/*
 * Custom view that draws a fixed four-character title centred in the view, with a horizontal line
 * under it whose half-length follows a progress value from 0 to 1. startAnim runs a 1.5-second
 * linear animator that repeats forever, reversing each time, and it writes progress and calls
 * invalidate so onDraw redraws the line. Detaching the view cancels the animator. onMeasure sizes
 * the view to the text plus padding.
 */
package com.selnolin.ShanDianPaoTui_Service.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 登录页的标志动画：文字“闪电跑腿”，下面一条线来回生长。
 */
public class CstStoreHouseAnimView extends View {

    private static final String TEXT = "闪电跑腿";

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Animated fraction from 0 to 1; it stays zero until startAnim runs, so no line is drawn
     * before then.
     */
    private float progress;

    public CstStoreHouseAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.parseColor("#F64C3F"));
        textPaint.setTextSize(32 * density);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#F64C3F"));
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** 开始动画 */
    public void startAnim() {
        // Cancelling the old animator first keeps repeated startAnim calls from leaving extra
        // animators that keep updating progress.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (textPaint.measureText(TEXT) + getPaddingLeft() + getPaddingRight());
        // Height is 1.8 times the text size plus vertical padding; with density 2 the text size is
        // 64 px, so h is 115 before padding.
        int h = (int) (textPaint.getTextSize() * 1.8f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float textWidth = textPaint.measureText(TEXT);
        // The baseline sits a third of the text size below the vertical centre, and the line
        // another third below that: with a 120 px tall view and text size 60, the baseline is at
        // 80 and the line at 100.
        float baseline = getHeight() / 2f + textPaint.getTextSize() / 3f;
        canvas.drawText(TEXT, cx, baseline, textPaint);
        float lineY = baseline + textPaint.getTextSize() / 3f;
        // At progress 0.5 and a text width of 200, the line spans 50 on each side of the centre,
        // 100 in all; at progress 0 nothing is drawn.
        float half = textWidth / 2f * progress;
        if (half > 0) {
            canvas.drawLine(cx - half, lineY, cx + half, lineY, linePaint);
        }
    }
}
