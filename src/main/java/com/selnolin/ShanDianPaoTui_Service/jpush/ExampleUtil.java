/*
 * Reads the app's own versionName from PackageManager for the given context.
 */
package com.selnolin.ShanDianPaoTui_Service.jpush;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 极光推送示例中的工具方法。
 */
public class ExampleUtil {

    /** 应用版本名（versionName），取不到时返回 "Unknown" */
    public static String GetVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The stack trace goes to standard error, and the caller still gets a string, never an
            // exception.
            e.printStackTrace();
            return "Unknown";
        }
    }
}
