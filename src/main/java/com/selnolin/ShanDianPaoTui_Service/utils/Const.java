package com.selnolin.ShanDianPaoTui_Service.utils;

import android.app.Activity;

import com.yolanda.nohttp.RequestMethod;

/**
 * 全局常量与正在运行的页面
 */
public class Const {

    /**
     * 接口请求方式：GET 普通接口，POST 验证码、密码与图片等不宜放进网址的接口（参数在表单里）
     */
    public static RequestMethod GET = RequestMethod.GET, POST = RequestMethod.POST;

    /**
     * 主页、欢迎页
     */
    public static Activity main, welcome;

    /**
     * 工作页与订单详情页：MSQ = MSQWorking，BP = BPWorkActivity，M = OrderDatails，
     * SQ = SQOrderDatails，B = BOrderDatails，P = POrderDatails（不为空时停止极光推送）
     */
    public static Activity MSQ, BP, M, SQ, B, P;

    /**
     * 当前登录的配送员ID
     */
    public static String uid;
}
