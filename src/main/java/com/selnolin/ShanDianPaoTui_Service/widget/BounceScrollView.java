/*
 * Scrolls like a plain ScrollView and allows the platform's over-scroll edge effect.
 */
package com.selnolin.ShanDianPaoTui_Service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 详情页的外层滚动容器（回弹效果略去，按普通 ScrollView 工作）。
 */
public class BounceScrollView extends ScrollView {

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ALWAYS shows the edge effect even when the content is too short to scroll.
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }
}
