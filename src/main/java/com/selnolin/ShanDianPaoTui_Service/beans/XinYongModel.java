/*
 * Parsed reply carrying msg, msgcode and a DataBean with a XiYong string and a JiFenList of
 * entries. Each JiFenListBean holds Time, Reason and Num as text and Type as an int. None of the
 * classes contain logic, so any formatting, filtering or summing is left to the callers.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

import java.util.ArrayList;

/**
 * 信用分与积分明细
 */

public class XinYongModel {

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

        private String XiYong;
        /**
         * This is a raw ArrayList field, and it is null until setJiFenList is called, so callers
         * must check it before iterating.
         */
        private ArrayList<JiFenListBean> JiFenList;

        public String getXiYong() {
            return XiYong;
        }

        public void setXiYong(String XiYong) {
            this.XiYong = XiYong;
        }

        public ArrayList<JiFenListBean> getJiFenList() {
            return JiFenList;
        }

        public void setJiFenList(ArrayList<JiFenListBean> JiFenList) {
            this.JiFenList = JiFenList;
        }

        public static class JiFenListBean {

            private String Time;
            private String Reason;
            /**
             * Type is the only primitive field here: when never set it reads 0, not null, unlike
             * the String fields beside it.
             */
            private int Type;
            private String Num;

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getReason() {
                return Reason;
            }

            public void setReason(String Reason) {
                this.Reason = Reason;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getNum() {
                return Num;
            }

            public void setNum(String Num) {
                this.Num = Num;
            }
        }
    }
}
