// Stand-in for the app's fork of HeiPermission's PermissionActivity (hei.permission, not served on Maven
// Central): checkPermission() runs the listener at once when the permissions are held, otherwise asks for them
// and runs it when they come back granted (offering the settings page when one is denied for good). The fork
// also watches connectivity while the activity lives and calls the two network hooks when it changes.
package hei.permission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;

import java.util.List;

public abstract class PermissionActivity extends FragmentActivity implements EasyPermissions.PermissionCallbacks {

    protected static final int RC_PERM = 123;

    public interface CheckPermListener {
        void superPermission();
    }

    private CheckPermListener mListener;
    private NetUtils.NetType mNetType;

    /** 网络变化：只在类型真的变了时通知（注册时的粘性广播不算） */
    private final BroadcastReceiver mNetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetUtils.NetType type = NetUtils.getAPNType(context);
            if (type == mNetType) {
                return;
            }
            mNetType = type;
            if (type == NetUtils.NetType.NONE) {
                onNetworkDisConnected();
            } else {
                onNetworkConnected(type);
            }
        }
    };

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNetType = NetUtils.getAPNType(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mNetReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mNetReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mNetReceiver);
        super.onDestroy();
    }

    /** 有权限就直接执行 listener，没有就申请（resString 为申请说明） */
    public void checkPermission(CheckPermListener listener, int resString, String... mPerms) {
        mListener = listener;
        if (EasyPermissions.hasPermissions(this, mPerms)) {
            if (mListener != null) {
                mListener.superPermission();
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(resString), RC_PERM, mPerms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 只处理 checkPermission 发起的申请；子类自己用别的请求码申请的由子类处理
        if (requestCode == RC_PERM) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, text("perm_tip", "当前应用缺少必要权限，请前往设置开启"),
                stringId("setting", android.R.string.ok), stringId("cancel", android.R.string.cancel), null, perms);
    }

    @Override
    public void onPermissionsAllGranted() {
        if (mListener != null) {
            mListener.superPermission();
        }
    }

    /** 库自带的字符串资源（perm_tip/setting/cancel）合并在应用的资源里，按名字找 */
    private int stringId(String name, int fallback) {
        int id = getResources().getIdentifier(name, "string", getPackageName());
        return id != 0 ? id : fallback;
    }

    private String text(String name, String fallback) {
        int id = stringId(name, 0);
        return id != 0 ? getString(id) : fallback;
    }
}
