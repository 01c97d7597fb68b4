/*
 * Holds the server-time reply: msg, msgcode and a data object whose only field, Ticks, carries the
 * time value as a string.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 服务器时间（秒）
 */

public class FuWuQiTimeM {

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

        /**
         * Kept as text, so comparing it with a local clock reading needs an explicit numeric parse
         * first.
         */
        private String Ticks;

        public String getTicks() {
            return Ticks;
        }

        public void setTicks(String Ticks) {
            this.Ticks = Ticks;
        }
    }
}
