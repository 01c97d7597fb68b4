/*
 * Holds a withdrawal-account reply: msg, msgcode and a data object with BankNum, BankType, Name
 * and BankKaiHu. data stays null until set, so callers must check it before reading the card
 * details. Every value is a String, and this class neither parses nor checks any of them.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 提现账户（银行卡）信息
 */

public class BankMessM {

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
         * All four stay plain text with no format check; because BankNum is kept as a string, any
         * leading zeros survive.
         */
        private String BankNum;
        private String BankType;
        private String Name;
        private String BankKaiHu;

        public String getBankNum() {
            return BankNum;
        }

        public void setBankNum(String BankNum) {
            this.BankNum = BankNum;
        }

        public String getBankType() {
            return BankType;
        }

        public void setBankType(String BankType) {
            this.BankType = BankType;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getBankKaiHu() {
            return BankKaiHu;
        }

        public void setBankKaiHu(String BankKaiHu) {
            this.BankKaiHu = BankKaiHu;
        }
    }
}
