/*
 * Reads and writes string and boolean values in a single private SharedPreferences file. Every key
 * from every caller shares that one namespace. Writes use commit, so they finish synchronously and
 * report whether they succeeded.
 */
package com.selnolin.ShanDianPaoTui_Service.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具（所有数据存在同一个文件里）
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "ShanDianPaoTui";

    private PreferencesUtils() {
        // Throwing here blocks creating an instance, even through reflection.
        throw new AssertionError();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存字符串
     */
    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, value);
        // commit blocks until the value is written and returns false if the write failed.
        return editor.commit();
    }

    /**
     * 读取字符串，不存在时返回 ""
     */
    public static String getString(Context context, String key) {
        // A missing key and a stored empty string both come back as "", so callers cannot tell
        // them apart.
        return getPreferences(context).getString(key, "");
    }

    /**
     * 保存布尔值
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * 读取布尔值，不存在时返回 false
     */
    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false, just as a stored false does.
        return getPreferences(context).getBoolean(key, false);
    }
}
