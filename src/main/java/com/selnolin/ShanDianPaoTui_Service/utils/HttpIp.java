/*
 * Builds the server URL constants once, at class load, from a host plus the backend.port system
 * property.
 */
package com.selnolin.ShanDianPaoTui_Service.utils;

/**
 * 服务器地址：全部由系统属性 backend.port（默认 18765）得出
 */
public class HttpIp {

    /**
     * The property is read only when the class is initialised, so setting it later does not change
     * any constant.
     */
    private static final String HOST = "http://127.0.0.1:" + System.getProperty("backend.port", "18765");

    /**
     * 接口地址（参数 action 区分接口）
     */
    public static final String Public = HOST + "/api";

    /**
     * 图片、安装包地址前缀
     */
    public static final String IP_IMG = HOST;

    /**
     * 二维码图片地址前缀
     */
    public static final String IP2 = HOST;
}
