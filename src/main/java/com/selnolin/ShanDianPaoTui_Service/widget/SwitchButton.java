/*
 * Draws a pill-shaped on/off switch that flips its state on each click, tinting the track and
 * moving the white thumb right when checked. Clicks go to toggle(), which calls setChecked(). That
 * is the only place the state is stored, and it also asks for a redraw and tells the listener.
 * onDraw reads the state on every pass, so the picture follows it without extra bookkeeping.
 */
package com.selnolin.ShanDianPaoTui_Service.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 开关按钮：点击切换，选中时红色轨道、圆钮在右。
 */
public class SwitchButton extends View implements Checkable {

    private static final int COLOR_ON = Color.parseColor("#F64C3F");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean mChecked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2f, 0f, 1f, Color.parseColor("#33000000"));
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value returns early, so calling setChecked(true) twice notifies the
        // listener once and skips the redraw.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (listener != null) {
            // The listener runs after the field is set, so isChecked() called inside the callback
            // already gives the new value.
            listener.onCheckedChanged(this, mChecked);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48×28 dp, e.g. 144×84 px at density 3; resolveSize uses the parent's size when
        // it is exact, or when an at-most limit is smaller.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the inner height gives fully round track ends; with an 84 px inner height the
        // radius is 42 px.
        float radius = h / 2f;
        rect.set(left, top, left + w, top + h);
        trackPaint.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The thumb is 2 dp smaller than the end radius so a ring of track shows around it; at
        // density 3 that is 42 − 6 = 36 px.
        float thumbR = radius - 2 * getResources().getDisplayMetrics().density;
        // The thumb centre sits one radius in from the right or left inner edge, so the thumb
        // fills that rounded end.
        float cx = mChecked ? left + w - radius : left + radius;
        canvas.drawCircle(cx, top + radius, thumbR, thumbPaint);
    }
}
