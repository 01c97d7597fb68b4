// Stand-in for the Android support library's v7 (appcompat) AlertDialog (not served on Maven Central): the
// framework's android.app.AlertDialog; its Builder is the framework builder (create()/show() give the
// framework dialog, which callers use as android.app.Dialog).
package android.support.v7.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }
    }
}
