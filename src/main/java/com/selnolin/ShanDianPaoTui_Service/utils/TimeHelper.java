/*
 * Formats the current date with a Chinese year-month-day pattern through one lazily created shared
 * instance.
 */
package com.selnolin.ShanDianPaoTui_Service.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具（单例）。
 */
public class TimeHelper {

    private static TimeHelper instance;

    private TimeHelper() {
    }

    public static synchronized TimeHelper getInstance() {
        if (instance == null) {
            instance = new TimeHelper();
        }
        return instance;
    }

    /** 当前日期，如 "2026年12月10日" */
    public String GetCurrentDate() {
        // A new formatter is built on each call, so callers never share a formatter's state across
        // threads.
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date());
    }
}
