/*
 * Scrolls single-line text left with a linear Scroller when the text is wider than the view's
 * inner width, then brings it back in from the right, in a loop. computeScroll() starts each next
 * pass once the Scroller finishes, for as long as the running flag stays set.
 */
package com.selnolin.ShanDianPaoTui_Service.widget.marquee;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 单行跑马灯：文字比控件宽时从头向左滚动，滚完后从右边重新进入，循环；
 * 文字放得下时不滚动。
 */
public class MarqueeText extends TextView {

    /** 每像素滚动用时（毫秒） */
    private static final int MS_PER_PIXEL = 12;

    private Scroller scroller;
    private boolean running;

    public MarqueeText(Context context) {
        this(context, null);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    /** 开始滚动（从文字开头） */
    public void startScroll() {
        running = true;
        // Posting delays the first pass until after pending layout, when getWidth() is known; the
        // flag check skips it if stopScroll() came first.
        post(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    scrollFrom(0);
                }
            }
        });
    }

    /** 停止滚动，回到开头 */
    public void stopScroll() {
        running = false;
        if (scroller != null) {
            scroller.abortAnimation();
        }
        scrollTo(0, 0);
    }

    private int textWidth() {
        Paint paint = getPaint();
        return (int) paint.measureText(getText().toString());
    }

    private void scrollFrom(int startX) {
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int textWidth = textWidth();
        // Text that fits, or a view not measured yet, stays unscrolled.
        if (viewWidth <= 0 || textWidth <= viewWidth) {
            scrollTo(0, 0);
            return;
        }
        setHorizontallyScrolling(true);
        if (scroller == null) {
            scroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(scroller);
        }
        // Scrolls until the text's right end passes the left edge; e.g. 600 px of text from 0
        // moves 600 px over 7200 ms.
        int distance = textWidth - startX;
        scroller.startScroll(startX, 0, distance, 0, distance * MS_PER_PIXEL);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Starting at minus the inner width puts the text just past the right edge, so each later
        // pass covers the view width plus the text width.
        if (running && scroller != null && scroller.isFinished()) {
            // 滚完一轮，从右边重新进入
            scrollFrom(-(getWidth() - getPaddingLeft() - getPaddingRight()));
        }
    }
}
