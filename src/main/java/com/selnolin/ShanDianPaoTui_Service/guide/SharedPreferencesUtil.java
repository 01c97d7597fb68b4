/*
 * Reads and writes boolean flags in a private preferences file named by spFileName, with
 * FIRST_OPEN as one key callers can use.
 */
package com.selnolin.ShanDianPaoTui_Service.guide;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    public static final String FIRST_OPEN = "first_open";         //是不是第一次打开App
    private static final String spFileName = "welcomePage";

    /**
     * 得到SharedP Boolean Value
     * @param context
     * @param strKey
     * @return
     */
    public static Boolean getBoolean(Context context,String strKey,Boolean strDefault) {
        // strDefault is unboxed for the framework call, so passing null throws
        // NullPointerException even when the key exists.
        SharedPreferences setPreferences = context.getSharedPreferences(spFileName ,Context.MODE_PRIVATE);
        Boolean result = setPreferences.getBoolean(strKey, strDefault);

        return result;
    }

    /**
     * 保存SharedP Boolean Value
     * @param context
     * @param strKey
     * @param strData
     */
    public static void putBoolean(Context context, String strKey, Boolean strData) {
        SharedPreferences activityPreferences = context.getSharedPreferences(spFileName ,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activityPreferences.edit();
        // strData is unboxed here, so null throws before anything is stored.
        editor.putBoolean(strKey, strData);

        // commit blocks until the file is written.
        editor.commit();
    }
}
