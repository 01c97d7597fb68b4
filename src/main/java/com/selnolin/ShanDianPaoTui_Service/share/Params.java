package com.selnolin.ShanDianPaoTui_Service.share;

/**
 * Static globals that any code can read or overwrite, each starting at the default shown.
 */
public class Params {

    public static int OrderContend = 0;
    public static String APP_Version = "";

    public static String Current_Address = "暂无位置信息";
    public static String Current_Lat = "";
    public static String Current_Lng = "";

}
