// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served on Maven Central):
// the navigator: a horizontal LinearLayout with one title view per page (from the adapter) and the
// adapter's indicator drawn over it. In adjust mode the titles share the width equally.
// Page changes select/deselect the titles and move the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final LinearLayout titleContainer;
    private final FrameLayout indicatorContainer;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private int current;

    public CommonNavigator(Context context) {
        super(context);
        // Titles sit in a plain LinearLayout, not in a HorizontalScrollView as in MagicIndicator,
        // so this stub never scrolls the selected title into view, and titles wider than the
        // navigator are clipped.
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new FrameLayout(context);
        addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (adapter != null) rebuild();
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    private void rebuild() {
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        titles.clear();
        indicator = null;
        if (adapter == null) return;
        Context context = getContext();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(Math.min(current, Math.max(count - 1, 0)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null) return;
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            bounds.add(new Rect(titleContainer.getLeft() + v.getLeft(), titleContainer.getTop() + v.getTop(),
                    titleContainer.getLeft() + v.getRight(), titleContainer.getTop() + v.getBottom()));
        }
        indicator.onPositionDataProvide(bounds);
    }

    @Override
    public void onAttachToMagicIndicator() {
        if (adapter != null && titles.size() != adapter.getCount()) rebuild();
    }

    /**
     * Every onEnter and onLeave call passes leftToRight as true, whatever the scroll direction,
     * whereas MagicIndicator works the direction out from the change in position and offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int total = titles.size();
        for (int i = 0; i < total; i++) {
            IPagerTitleView t = titles.get(i);
            if (i == position) {
                if (positionOffset == 0f) {
                    t.onEnter(i, total, 1f, true);
                } else {
                    t.onLeave(i, total, positionOffset, true);
                }
            } else if (i == position + 1 && positionOffset > 0f) {
                t.onEnter(i, total, positionOffset, true);
            } else {
                t.onLeave(i, total, 1f, true);
            }
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        int total = titles.size();
        for (int i = 0; i < total; i++) {
            IPagerTitleView t = titles.get(i);
            if (i == position) {
                t.onSelected(i, total);
                t.onEnter(i, total, 1f, true);
            } else {
                t.onDeselected(i, total);
                t.onLeave(i, total, 1f, true);
            }
        }
        if (indicator != null) indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
