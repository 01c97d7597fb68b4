// Stand-in for the Android support library's v4 ViewPager (not served on Maven Central): the framework's own
// working com.android.internal.widget.ViewPager (its nested OnPageChangeListener comes by inheritance), plus
// several page-change listeners at once (addOnPageChangeListener), which the framework class lacks.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends com.android.internal.widget.ViewPager {

    private List<OnPageChangeListener> mListeners;
    private OnPageChangeListener mSingleListener;

    public ViewPager(Context context) {
        super(context);
        init();
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mListeners = new ArrayList<>();
        // 父类只有一个监听位，这里放一个分发器
        super.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (OnPageChangeListener l : all()) {
                    l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (OnPageChangeListener l : all()) {
                    l.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (OnPageChangeListener l : all()) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private List<OnPageChangeListener> all() {
        List<OnPageChangeListener> list = new ArrayList<>(mListeners);
        if (mSingleListener != null) {
            list.add(0, mSingleListener);
        }
        return list;
    }

    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mSingleListener = listener;
    }

    /**
     * There is no removeOnPageChangeListener or clearOnPageChangeListeners, unlike the support
     * library, so added listeners stay for the pager's life.
     */
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }
}
