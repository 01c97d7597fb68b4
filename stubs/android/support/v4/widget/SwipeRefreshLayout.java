// Stand-in for the Android support library's v4 SwipeRefreshLayout (not served on Maven Central): a small
// working pull-to-refresh on FrameLayout. Pulling the content down (while it is scrolled to its top) by more
// than a threshold and releasing starts refreshing: a small spinner shows and the listener's onRefresh() runs;
// setRefreshing(false) hides the spinner again.
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private int[] mColors;
    private ProgressBar mSpinner;
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private boolean mPulling;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 64 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setColorSchemeColors(int... colors) {
        mColors = colors;
        applyColor();
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (refreshing && mSpinner == null) {
            // 最后加入，画在内容上面
            mSpinner = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
            mSpinner.setIndeterminate(true);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.topMargin = (int) (mTriggerDistance / 4);
            addView(mSpinner, lp);
            applyColor();
        }
        if (mSpinner != null) {
            mSpinner.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        }
    }

    private void applyColor() {
        if (mSpinner != null && mColors != null && mColors.length > 0) {
            // Only the first colour is used; the support library cycles its spinner through every
            // colour given.
            mSpinner.setIndeterminateTintList(ColorStateList.valueOf(mColors[0]));
        }
    }

    /** 内容还能往上滚时不算下拉 */
    private boolean canChildScrollUp() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mRefreshing && !canChildScrollUp() && ev.getY() - mDownY > mTouchSlop) {
                    mPulling = true;
                }
                break;
            default:
                break;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Nothing follows the finger during the pull; the support library drags its
                // progress circle down with it.
                if (!mRefreshing && !canChildScrollUp() && ev.getY() - mDownY > mTriggerDistance) {
                    setRefreshing(true);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                }
                mPulling = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                return true;
            default:
                return true;
        }
    }
}
