// Stand-in for the Android support library's @Nullable annotation (not served on Maven Central): a plain marker.
package android.support.annotation;

public @interface Nullable {
}
