// Stand-in for the Android support library's v4 Fragment (not served on Maven Central): a working fragment
// hosted by the framework's fragment manager. android.app.Fragment.getActivity() is final, so this class cannot
// extend it and still return FragmentActivity (FreeOrder_Fragment and Glide 3.7 need that); instead each
// fragment owns a framework fragment (Host) that the framework manages and that forwards its callbacks here.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    /** 交给框架 FragmentManager 管理的那个 Fragment，生命周期回调转给 target */
    public static class Host extends android.app.Fragment {
        Fragment target;

        /**
         * The framework rebuilds a restored fragment through this no-argument constructor, so
         * target stays null and every callback below does nothing, and onCreateView gives no view.
         * The support library instead recreates the Fragment subclass itself.
         */
        public Host() {
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            if (target != null) {
                target.onAttach(activity);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (target != null) {
                target.onCreate(savedInstanceState);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return target == null ? null : target.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (target != null) {
                target.onStart();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (target != null) {
                target.onResume();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (target != null) {
                target.onPause();
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            if (target != null) {
                target.onStop();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (target != null) {
                target.onDestroy();
            }
        }

        @Override
        public void onDetach() {
            super.onDetach();
            if (target != null) {
                target.onDetach();
            }
        }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
            if (target != null) {
                target.onLowMemory();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (target != null) {
                target.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    final Host mHost = new Host();
    private FragmentManager mChildManager;

    public Fragment() {
        mHost.target = this;
    }

    // ---- 生命周期（子类覆盖时调用 super） ----
    public void onAttach(Activity activity) {
    }

    /**
     * The lifecycle methods here have empty bodies, so a subclass that skips super is not
     * detected. The support library's versions mark the call, and its FragmentManager throws when
     * super was not called.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onLowMemory() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    // ---- 其余成员都落到框架 Fragment 上 ----
    public void setMenuVisibility(boolean menuVisible) {
        mHost.setMenuVisibility(menuVisible);
    }

    public FragmentActivity getActivity() {
        return (FragmentActivity) mHost.getActivity();
    }

    public Context getContext() {
        return mHost.getContext();
    }

    public final Resources getResources() {
        return mHost.getResources();
    }

    public final String getString(int resId) {
        return mHost.getString(resId);
    }

    public View getView() {
        return mHost.getView();
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        mHost.requestPermissions(permissions, requestCode);
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return mHost.shouldShowRequestPermissionRationale(permission);
    }

    public final Fragment getParentFragment() {
        android.app.Fragment parent = mHost.getParentFragment();
        return parent instanceof Host ? ((Host) parent).target : null;
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildManager == null) {
            mChildManager = new FragmentManager(mHost.getChildFragmentManager());
        }
        return mChildManager;
    }
}
