// Stand-in for the Android support library's v4 PagerAdapter (not served on Maven Central): the framework's
// own working com.android.internal.widget.PagerAdapter under the support name.
package android.support.v4.view;

public abstract class PagerAdapter extends com.android.internal.widget.PagerAdapter {
}
