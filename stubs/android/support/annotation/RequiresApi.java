// Stand-in for the Android support library's @RequiresApi annotation (not served on Maven Central): a plain marker.
package android.support.annotation;

public @interface RequiresApi {
    int value() default 1;

    int api() default 1;
}
