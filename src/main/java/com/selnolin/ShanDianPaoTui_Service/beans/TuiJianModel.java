/*
 * Holds a settings reply whose data has one string field, Value. The class holds no setting name,
 * so Value alone cannot tell which of the settings in the header it is. data is null when absent.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * APP设置参数（客服电话/QQ、推荐奖励）
 */

public class TuiJianModel {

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

        private String Value;

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
