/*
 * Holds the delete-card reply as just msg and msgcode, both strings, with no data payload.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 删除银行卡
 */

public class DeleteCardM {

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
