// Stand-in for the Android support library's v7 RecyclerView (not served on Maven Central): the framework's own
// working com.android.internal.widget.RecyclerView under the support name; the nested Adapter, ViewHolder,
// LayoutManager etc. come along by inheritance (RecyclerView.Adapter is the framework's nested class).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lacks the support class's three-argument constructor with a default style attribute.
 */
public class RecyclerView extends com.android.internal.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
