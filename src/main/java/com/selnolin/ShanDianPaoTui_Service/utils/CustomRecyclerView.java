/*
 * Measures the list to its full content height by replacing the parent's height limit with a very
 * large AT_MOST bound, so an outer scroll container does the scrolling.
 */
package com.selnolin.ShanDianPaoTui_Service.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 不自己滚动、按内容全部展开高度的 RecyclerView（放在 ScrollView 里用）。
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits. The incoming heightSpec is ignored.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
