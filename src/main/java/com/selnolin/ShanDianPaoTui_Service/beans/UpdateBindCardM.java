/*
 * Response holder with just a msg text and a msgcode, both Strings, exposed through plain getters
 * and setters.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 修改绑定的银行卡
 */

public class UpdateBindCardM {

    private String msg;
    private String msgcode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }
}
