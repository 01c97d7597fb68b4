package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 找回密码 获取验证码
 * 返回结构同 YanzhengmaM
 */

public class FoundPwdYzmM extends YanzhengmaM {
}
