// Stand-in for GHdeng's NetMonitor library NetUtils (not served on Maven Central): the network type enum and a
// helper that reads the current type from the framework ConnectivityManager.
package com.caption.netmonitorlibrary.netStateLib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    public enum NetType {
        WIFI, CMNET, CMWAP, NONE
    }

    /** 当前网络类型：没连上为 NONE，Wi-Fi 为 WIFI，移动网络按接入点分 CMWAP / CMNET */
    @SuppressWarnings("deprecation")
    public static NetType getAPNType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        String extra = info.getExtraInfo();
        return extra != null && extra.toLowerCase().equals("cmwap") ? NetType.CMWAP : NetType.CMNET;
    }
}
