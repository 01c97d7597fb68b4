// Stand-in for the Android support library's v7 GridLayoutManager (not served on Maven Central): the
// framework's own working com.android.internal.widget.GridLayoutManager.
package android.support.v7.widget;

import android.content.Context;

/**
 * Only the span-count constructor; the support class also takes orientation and reverse layout.
 */
public class GridLayoutManager extends com.android.internal.widget.GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
