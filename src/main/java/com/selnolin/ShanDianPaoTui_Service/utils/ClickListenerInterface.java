/*
 * Declares a two-method callback, doConfirm and doCancel, for a choice between confirming and
 * cancelling.
 */
package com.selnolin.ShanDianPaoTui_Service.utils;

/**
 * MyDialog 的按钮回调。
 */
public interface ClickListenerInterface {

    void doConfirm();

    void doCancel();
}
