/*
 * Holds the withdrawal-history reply: msg, msgcode and a list of DataBean entries, each holding
 * Time and Money as strings. The list stays null until set, so it must be checked before
 * iterating.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

import java.util.ArrayList;

/**
 * 提现明细列表
 */

public class TiXianDetailModel {

    private String msg;
    private String msgcode;
    private ArrayList<DataBean> data;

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

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both are text; totalling Money over entries needs a parse, since "5" plus "2" as strings
         * gives "52".
         */
        private String Time;
        private String Money;

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }
    }
}
