/*
 * Holds the finished-order list reply: msg, msgcode and a list of DataBean entries, one per order.
 * Type is the only numeric field. The addresses, times, distance and amounts all arrive as strings
 * and are stored as given. Neither class checks or converts any value, so parsing and null checks
 * fall to whoever reads the entries.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

import java.util.ArrayList;

/**
 * 已完成订单列表
 */

public class FinishOrderModel {

    private String msg;
    private String msgcode;
    /**
     * Starts as null rather than an empty list, so iterating it without a check fails when no list
     * was set.
     */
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
         * Type is an int and defaults to 0 when never set, unlike the String fields below, which
         * default to null.
         */
        private int Type;
        private String QIAddress;
        private String ZhongAddress;
        private String GoodsName;
        private String BangXinxi;
        private String YuYueTime;
        private String QiangTime;
        private String SongJuLi;
        /**
         * Money and AddMoney are strings, so adding them needs a numeric parse first; joined as
         * text, "5" and "2" give "52", not 7.
         */
        private String Money;
        private String AddMoney;

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getQIAddress() {
            return QIAddress;
        }

        public void setQIAddress(String QIAddress) {
            this.QIAddress = QIAddress;
        }

        public String getZhongAddress() {
            return ZhongAddress;
        }

        public void setZhongAddress(String ZhongAddress) {
            this.ZhongAddress = ZhongAddress;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getBangXinxi() {
            return BangXinxi;
        }

        public void setBangXinxi(String BangXinxi) {
            this.BangXinxi = BangXinxi;
        }

        public String getYuYueTime() {
            return YuYueTime;
        }

        public void setYuYueTime(String YuYueTime) {
            this.YuYueTime = YuYueTime;
        }

        public String getQiangTime() {
            return QiangTime;
        }

        public void setQiangTime(String QiangTime) {
            this.QiangTime = QiangTime;
        }

        public String getSongJuLi() {
            return SongJuLi;
        }

        public void setSongJuLi(String SongJuLi) {
            this.SongJuLi = SongJuLi;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getAddMoney() {
            return AddMoney;
        }

        public void setAddMoney(String AddMoney) {
            this.AddMoney = AddMoney;
        }
    }
}
