// Stand-in for the Android support library's v4 GravityCompat (not served on Maven Central): the framework's
// relative gravity constant.
package android.support.v4.view;

import android.view.Gravity;

public class GravityCompat {

    public static final int START = Gravity.START;
}
