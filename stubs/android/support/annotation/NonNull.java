// Stand-in for the Android support library's @NonNull annotation (not served on Maven Central): a plain marker.
package android.support.annotation;

public @interface NonNull {
}
