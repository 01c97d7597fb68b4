/*
 * Holds the login reply: msg, msgcode and a DataBean with the courier's account and statistics
 * fields. Every field of DataBean is a String, including the counts, amounts and switch-like
 * values, and none is parsed or checked here. data stays null when the reply has none, so each
 * read starts with a null check on getData(). RegisterModel's data shares the PeiSongId field
 * name, so the id from either reply can be handled the same way.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 登录（配送员信息）
 */

public class LoginModel {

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
         * PeiSongId is the only identifier in this object; the other fields describe that same
         * account.
         */
        private String PeiSongId;
        private String Phone;
        private String Image;
        private String Status;
        private String XingJi;
        private String Jifen;
        /**
         * DayOrderNum through AllJuLi are numeric-looking values stored as strings. Totals or
         * comparisons need a parse first, and a key missing from the reply leaves its field null,
         * not zero.
         */
        private String DayOrderNum;
        private String AllOrder;
        private String DayOrderShouYi;
        private String DayOrderLiCheng;
        private String AllMoney;
        private String AllTiCheng;
        private String AllJuLi;
        /**
         * OnOff and IsRead are plain strings too; this class gives them no boolean meaning, so
         * readers compare the raw text.
         */
        private String OnOff;
        private String IsRead;
        private String Money;

        public String getPeiSongId() {
            return PeiSongId;
        }

        public void setPeiSongId(String PeiSongId) {
            this.PeiSongId = PeiSongId;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getXingJi() {
            return XingJi;
        }

        public void setXingJi(String XingJi) {
            this.XingJi = XingJi;
        }

        public String getJifen() {
            return Jifen;
        }

        public void setJifen(String Jifen) {
            this.Jifen = Jifen;
        }

        public String getDayOrderNum() {
            return DayOrderNum;
        }

        public void setDayOrderNum(String DayOrderNum) {
            this.DayOrderNum = DayOrderNum;
        }

        public String getAllOrder() {
            return AllOrder;
        }

        public void setAllOrder(String AllOrder) {
            this.AllOrder = AllOrder;
        }

        public String getDayOrderShouYi() {
            return DayOrderShouYi;
        }

        public void setDayOrderShouYi(String DayOrderShouYi) {
            this.DayOrderShouYi = DayOrderShouYi;
        }

        public String getDayOrderLiCheng() {
            return DayOrderLiCheng;
        }

        public void setDayOrderLiCheng(String DayOrderLiCheng) {
            this.DayOrderLiCheng = DayOrderLiCheng;
        }

        public String getAllMoney() {
            return AllMoney;
        }

        public void setAllMoney(String AllMoney) {
            this.AllMoney = AllMoney;
        }

        public String getAllTiCheng() {
            return AllTiCheng;
        }

        public void setAllTiCheng(String AllTiCheng) {
            this.AllTiCheng = AllTiCheng;
        }

        public String getAllJuLi() {
            return AllJuLi;
        }

        public void setAllJuLi(String AllJuLi) {
            this.AllJuLi = AllJuLi;
        }

        public String getOnOff() {
            return OnOff;
        }

        public void setOnOff(String OnOff) {
            this.OnOff = OnOff;
        }

        public String getIsRead() {
            return IsRead;
        }

        public void setIsRead(String IsRead) {
            this.IsRead = IsRead;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }
    }
}
