// Stand-in for the Android support library's v4 FragmentActivity (not served on Maven Central): a plain
// framework Activity whose support FragmentManager wraps the framework fragment manager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    private FragmentManager mSupportManager;

    /** 每次返回同一个实例（Glide 以它为 Map 的键） */
    public FragmentManager getSupportFragmentManager() {
        if (mSupportManager == null) {
            // Wraps the framework manager; the support library keeps its own manager.
            mSupportManager = new FragmentManager(getFragmentManager());
        }
        return mSupportManager;
    }
}
