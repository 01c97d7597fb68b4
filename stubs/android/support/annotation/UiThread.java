// Stand-in for the Android support library's @UiThread annotation (not served on Maven Central): a plain marker.
package android.support.annotation;

public @interface UiThread {
}
