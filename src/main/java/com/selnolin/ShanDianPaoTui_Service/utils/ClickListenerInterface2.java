/*
 * Callback pair whose confirm method receives the entered text, alongside a plain cancel.
 */
package com.selnolin.ShanDianPaoTui_Service.utils;

/**
 * MyDialog 输入框（验证码）的按钮回调。
 */
public interface ClickListenerInterface2 {

    void doConfirm(String text);

    void doCancel();
}
