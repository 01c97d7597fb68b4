/*
 * Holds the registration reply: msg, msgcode and a data object whose only field is PeiSongId. It
 * has the same field name as LoginModel's data, so the id can be handled the same way after either
 * reply. data is null when the reply has none.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 注册
 */

public class RegisterModel {

    private String msg;
    private String msgcode;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String PeiSongId;

        public String getPeiSongId() {
            return PeiSongId;
        }

        public void setPeiSongId(String PeiSongId) {
            this.PeiSongId = PeiSongId;
        }
    }
}
