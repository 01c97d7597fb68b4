/*
 * Holds a reply listing per-record entries: msg, msgcode and a list of DataBean items. Each item
 * has QiangTime, OrderNum, QuJuLi and TiCheng, all stored as strings with no parsing. The list is
 * null until set.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

import java.util.ArrayList;

/**
 * 奔跑里程与成绩列表
 */

public class LCAndCjModel {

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

        private String QiangTime;
        private String OrderNum;
        /**
         * QuJuLi and TiCheng are text, so summing them across entries needs a parse first;
         * compared as strings, "10" sorts before "9".
         */
        private String QuJuLi;
        private String TiCheng;

        public String getQiangTime() {
            return QiangTime;
        }

        public void setQiangTime(String QiangTime) {
            this.QiangTime = QiangTime;
        }

        public String getOrderNum() {
            return OrderNum;
        }

        public void setOrderNum(String OrderNum) {
            this.OrderNum = OrderNum;
        }

        public String getQuJuLi() {
            return QuJuLi;
        }

        public void setQuJuLi(String QuJuLi) {
            this.QuJuLi = QuJuLi;
        }

        public String getTiCheng() {
            return TiCheng;
        }

        public void setTiCheng(String TiCheng) {
            this.TiCheng = TiCheng;
        }
    }
}
