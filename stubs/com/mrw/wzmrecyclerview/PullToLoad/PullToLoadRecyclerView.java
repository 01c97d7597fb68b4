// Stand-in for WZMRecyclerView's PullToLoadRecyclerView (com.mrw.wzmrecyclerview, not served on
// Maven Central): a RecyclerView with
// - pull to refresh: at the top of the list, dragging down opens a header row (by pullRatio of
//   the finger's travel); released at >= 60dp it shows "正在刷新..." and calls
//   OnRefreshListener.onStartRefreshing(); completeRefresh() closes it;
// - load more: a scroll that reaches the end calls OnLoadListener.onStartLoading(data item count)
//   once, until completeLoad().
// setAdapter wraps the app's adapter with 2 header rows (see HeaderAdapter), like the library.
package com.mrw.wzmrecyclerview.PullToLoad;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mrw.wzmrecyclerview.PullToRefresh.OnRefreshListener;

public class PullToLoadRecyclerView extends RecyclerView {

    private OnRefreshListener refreshListener;
    private OnLoadListener loadListener;
    private HeaderAdapter wrapper;
    private TextView refreshHeader;
    private float pullRatio = 0.5f;
    private int headerHeight;
    private boolean refreshing;
    private boolean loading;
    private boolean pulling;
    private float lastY;

    public PullToLoadRecyclerView(Context context) {
        super(context);
    }

    public PullToLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapper != null) wrapper.release();
        wrapper = adapter == null ? null : new HeaderAdapter(this, adapter);
        super.setAdapter(wrapper);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    public void setPullRatio(float pullRatio) {
        this.pullRatio = pullRatio;
    }

    public void completeRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void completeLoad() {
        loading = false;
    }

    TextView newRefreshHeader() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        refreshHeader = tv;
        updateHeaderText();
        return tv;
    }

    private int threshold() {
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void setHeaderHeight(int height) {
        headerHeight = Math.max(0, height);
        if (refreshHeader != null) {
            ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
            lp.height = headerHeight;
            refreshHeader.setLayoutParams(lp);
            updateHeaderText();
        }
    }

    private void updateHeaderText() {
        if (refreshHeader == null) return;
        refreshHeader.setText(refreshing ? "正在刷新..." : headerHeight >= threshold() ? "释放立即刷新" : "下拉刷新");
    }

    // 顶部：第一行（下拉刷新头）在最上面。canScrollVertically(-1) 会被两个 0 高的头行误导。
    private boolean atTop() {
        if (getChildCount() == 0) return true;
        View first = getChildAt(0);
        return getChildLayoutPosition(first) == 0 && first.getTop() >= getPaddingTop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean canPull = refreshListener != null && wrapper != null && !refreshing;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (canPull && (pulling || (dy > 0 && atTop()))) {
                    if (!pulling) {
                        pulling = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    setHeaderHeight((int) (headerHeight + dy * pullRatio));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (headerHeight >= threshold() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        refreshing = true;
                        setHeaderHeight(threshold());
                        refreshListener.onStartRefreshing();
                    } else {
                        setHeaderHeight(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && loadListener != null && wrapper != null && !loading && !canScrollVertically(1)) {
            loading = true;
            loadListener.onStartLoading(wrapper.inner.getItemCount());
        }
    }
}
