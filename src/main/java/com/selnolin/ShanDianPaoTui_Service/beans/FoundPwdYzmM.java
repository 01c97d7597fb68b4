package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 找回密码 获取验证码
 */

public class FoundPwdYzmM {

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

        private String VilidCode;

        public String getVilidCode() {
            return VilidCode;
        }

        public void setVilidCode(String VilidCode) {
            this.VilidCode = VilidCode;
        }
    }
}
