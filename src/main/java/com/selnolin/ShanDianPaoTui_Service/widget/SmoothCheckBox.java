/*
 * Draws a round check box and implements Checkable with its own boolean state. A click toggles the
 * state, and setChecked redraws only when the value actually changes. onDraw then paints either a
 * filled circle with a tick path or an outlined circle. The box measures 22 dp unless the parent
 * spec forces another size.
 */
package com.selnolin.ShanDianPaoTui_Service.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 圆形勾选框：点击切换，选中时红底白勾，未选中时灰色圆圈。
 */
public class SmoothCheckBox extends View implements Checkable {

    private static final int COLOR_CHECKED = Color.parseColor("#F64C3F");
    private static final int COLOR_UNCHECKED = Color.parseColor("#DFDFDF");

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    /**
     * Drawing reads this state. No listener is notified when it changes.
     */
    private boolean mChecked;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(COLOR_CHECKED);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1.5f * density);
        strokePaint.setColor(COLOR_UNCHECKED);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setStrokeWidth(2f * density);
        tickPaint.setColor(Color.WHITE);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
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
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        // resolveSize keeps 22 dp under AT_MOST or UNSPECIFIED specs and takes the exact size
        // under EXACTLY.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float cx = w / 2f;
        float cy = h / 2f;
        // Subtracting the stroke width keeps the outline inside the view. For example, at density
        // 2 a 44-pixel box with a 3-pixel stroke gives a radius of 19.
        float r = Math.min(w, h) / 2f - strokePaint.getStrokeWidth();
        if (mChecked) {
            canvas.drawCircle(cx, cy, r, fillPaint);
            tickPath.reset();
            // The tick points are fractions of the radius, so the tick scales with the view. It
            // runs from left of centre down to a low point, then up to the upper right.
            tickPath.moveTo(cx - r * 0.5f, cy);
            tickPath.lineTo(cx - r * 0.1f, cy + r * 0.4f);
            tickPath.lineTo(cx + r * 0.5f, cy - r * 0.35f);
            canvas.drawPath(tickPath, tickPaint);
        } else {
            // The unchecked state uses the stroke paint, so only a grey outline is drawn.
            canvas.drawCircle(cx, cy, r, strokePaint);
        }
    }
}
