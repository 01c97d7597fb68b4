// Stand-in for the Android support library's v4 ContextCompat (not served on Maven Central): calls the
// framework Context's own methods.
package android.support.v4.content;

import android.content.Context;

/**
 * Both methods call API 23 methods directly; the support library falls back on older versions.
 */
public class ContextCompat {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
