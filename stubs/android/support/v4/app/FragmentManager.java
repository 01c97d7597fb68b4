// Stand-in for the Android support library's v4 FragmentManager (not served on Maven Central): a thin wrapper
// over the framework's android.app.FragmentManager that adds/finds the support fragments' framework hosts.
package android.support.v4.app;

public class FragmentManager {

    final android.app.FragmentManager mManager;

    FragmentManager(android.app.FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(mManager.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment f = mManager.findFragmentByTag(tag);
        return f instanceof Fragment.Host ? ((Fragment.Host) f).target : null;
    }
}
