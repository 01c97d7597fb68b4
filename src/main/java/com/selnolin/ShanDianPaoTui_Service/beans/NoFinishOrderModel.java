/*
 * Holds a response envelope whose payload is a list of order records: msg and msgcode sit beside
 * an ArrayList of DataBean entries. Every member is read and written through plain getters and
 * setters that perform no checks, conversion or copying, so the object carries exactly what was
 * last set. Inside DataBean only Flag and Type are int and every other value, the Money fields
 * included, is a String, so any arithmetic or comparison on those texts has to parse them outside
 * this class. No call order is required; an unset String reads back as null and an unset int as 0.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

import java.util.ArrayList;

/**
 * 未完成订单接口
 */

public class NoFinishOrderModel {

    /**
     * Free text stored next to msgcode; this class neither reads nor compares either value, so any
     * meaning they carry is applied by whoever fills or reads the object.
     */
    private String msg;
    /**
     * Kept as a String rather than a number, so a check on it has to compare text, for example
     * with equals, and a missing code is null rather than 0.
     */
    private String msgcode;
    /**
     * Null until setData is called, which is distinct from an empty list: a caller that loops over
     * getData() without a null check fails on a fresh object but not on one given an empty list.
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

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this model's contents as well.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * Keeps a reference to the caller's list instead of copying it, so later changes the caller
     * makes to that list show up here.
     */
    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data list; being a static nested class, it can be created without an
     * enclosing NoFinishOrderModel instance.
     */
    public static class DataBean {

        /**
         * Field names start with a capital letter, so under java.beans.Introspector
         * decapitalization getMoney maps to property money, while getQILat keeps QILat because its
         * first two letters are both capitals; anything matching properties by name sees these
         * getter-derived names, not the field names.
         */
        private String DownOrderTel;
        private String DownOrderTime;
        /**
         * The Zhong fields here (address, person, tel and the Lng/Lat pair) parallel the QI group,
         * and both groups are plain Strings with no format enforced by this class.
         */
        private String ZhongLng;
        private String QILat;
        private String Money;
        private String BaoJiaMoney;
        private String WupinMoney;
        private String YiSui;
        private String BaoWen;
        private String UserTel;
        private String YuYueTime;

        /**
         * Primitive int, so an entry whose Flag was never set reads as 0 and cannot be told apart
         * from one explicitly set to 0.
         */
        private int Flag;
        private int Type;
        /**
         * Like every money-named field in this class, GoodsMoney is text; summing it with Money or
         * AddMoney requires parsing each value first, and a null or non-numeric string will make
         * that parse fail.
         */
        private String GoodsMoney;
        private String OrderId;
        private String ZhongLat;
        private String QIAddress;
        private String QuJuLi;
        private String BangShiChang;
        private String QIPerSon;
        private String GoodsName;
        private String QILng;
        private String OrderNum;
        private String QITel;

        private String BangXinxi;
        private String ZhongPerSon;
        private String AddMoney;
        private String Desc;
        private String ZhongTel;
        private String SongJuLi;


        private String ZhongAddress;

        /**
         * This getter and setter pair and the five pairs after it name their parameters in lower
         * camel case, unlike the capitalized fields, which is why the setters assign without this.
         */
        public String getBaoJiaMoney() {
            return BaoJiaMoney;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so the bare
         * name on the left resolves to the field; renaming the parameter to BaoJiaMoney would
         * shadow the field and turn this into a self-assignment that silently stores nothing.
         */
        public void setBaoJiaMoney(String baoJiaMoney) {
            BaoJiaMoney = baoJiaMoney;
        }

        public String getWupinMoney() {
            return WupinMoney;
        }

        public void setWupinMoney(String wupinMoney) {
            WupinMoney = wupinMoney;
        }

        public String getYiSui() {
            return YiSui;
        }

        public void setYiSui(String yiSui) {
            YiSui = yiSui;
        }

        public String getBaoWen() {
            return BaoWen;
        }

        public void setBaoWen(String baoWen) {
            BaoWen = baoWen;
        }

        public String getUserTel() {
            return UserTel;
        }

        public void setUserTel(String userTel) {
            UserTel = userTel;
        }

        public String getYuYueTime() {
            return YuYueTime;
        }

        public void setYuYueTime(String yuYueTime) {
            YuYueTime = yuYueTime;
        }

        public String getDownOrderTel() {
            return DownOrderTel;
        }

        /**
         * From here on each setter's parameter has exactly the field's name, so the this. prefix
         * is what makes the value reach the field; dropping it would assign the parameter to
         * itself.
         */
        public void setDownOrderTel(String DownOrderTel) {
            this.DownOrderTel = DownOrderTel;
        }

        public String getZhongLng() {
            return ZhongLng;
        }

        public void setZhongLng(String ZhongLng) {
            this.ZhongLng = ZhongLng;
        }

        /**
         * Returns 0 for an entry whose Flag was never set, because of the int default.
         */
        public int getFlag() {
            return Flag;
        }

        public void setFlag(int Flag) {
            this.Flag = Flag;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getQILat() {
            return QILat;
        }

        public void setQILat(String QILat) {
            this.QILat = QILat;
        }

        public String getSongJuLi() {
            return SongJuLi;
        }

        public void setSongJuLi(String SongJuLi) {
            this.SongJuLi = SongJuLi;
        }

        /**
         * Same default as getFlag: an unset Type reads as 0.
         */
        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getGoodsMoney() {
            return GoodsMoney;
        }

        public void setGoodsMoney(String GoodsMoney) {
            this.GoodsMoney = GoodsMoney;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getZhongLat() {
            return ZhongLat;
        }

        public void setZhongLat(String ZhongLat) {
            this.ZhongLat = ZhongLat;
        }

        public String getQIAddress() {
            return QIAddress;
        }

        public void setQIAddress(String QIAddress) {
            this.QIAddress = QIAddress;
        }

        public String getQuJuLi() {
            return QuJuLi;
        }

        public void setQuJuLi(String QuJuLi) {
            this.QuJuLi = QuJuLi;
        }

        public String getBangShiChang() {
            return BangShiChang;
        }

        public void setBangShiChang(String BangShiChang) {
            this.BangShiChang = BangShiChang;
        }

        public String getQIPerSon() {
            return QIPerSon;
        }

        public void setQIPerSon(String QIPerSon) {
            this.QIPerSon = QIPerSon;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getDownOrderTime() {
            return DownOrderTime;
        }

        public void setDownOrderTime(String DownOrderTime) {
            this.DownOrderTime = DownOrderTime;
        }

        public String getZhongTel() {
            return ZhongTel;
        }

        public void setZhongTel(String ZhongTel) {
            this.ZhongTel = ZhongTel;
        }

        public String getQILng() {
            return QILng;
        }

        public void setQILng(String QILng) {
            this.QILng = QILng;
        }

        public String getOrderNum() {
            return OrderNum;
        }

        public void setOrderNum(String OrderNum) {
            this.OrderNum = OrderNum;
        }

        public String getQITel() {
            return QITel;
        }

        public void setQITel(String QITel) {
            this.QITel = QITel;
        }

        public String getBangXinxi() {
            return BangXinxi;
        }

        public void setBangXinxi(String BangXinxi) {
            this.BangXinxi = BangXinxi;
        }

        public String getZhongPerSon() {
            return ZhongPerSon;
        }

        public void setZhongPerSon(String ZhongPerSon) {
            this.ZhongPerSon = ZhongPerSon;
        }

        public String getAddMoney() {
            return AddMoney;
        }

        public void setAddMoney(String AddMoney) {
            this.AddMoney = AddMoney;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public String getZhongAddress() {
            return ZhongAddress;
        }

        public void setZhongAddress(String ZhongAddress) {
            this.ZhongAddress = ZhongAddress;
        }
    }
}
