// Stand-in for the Android support library's v7 LinearLayoutManager (not served on Maven Central): the
// framework's own working com.android.internal.widget.LinearLayoutManager (VERTICAL/HORIZONTAL inherited).
package android.support.v7.widget;

import android.content.Context;

/**
 * Lacks the support class's constructor that takes XML attributes.
 */
public class LinearLayoutManager extends com.android.internal.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
