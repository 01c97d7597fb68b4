/*
 * Holds the honor-board reply: msg, msgcode and one DataBean. DataBean carries Image, PaiMing and
 * AllOrder for the current account, plus List, a list of ListBean entries for the board. Every
 * value is a string stored as given, and both data and List are null when absent. Ordering or
 * ranking the entries therefore needs a numeric parse.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

import java.util.ArrayList;

/**
 * 荣誉榜
 */

public class MyHonorM {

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

        private String Image;
        /**
         * These top-level values sit beside List, not inside it, so they are read from DataBean
         * directly.
         */
        private String PaiMing;
        private String AllOrder;
        /**
         * Null when the reply carries no board, not an empty list.
         */
        private ArrayList<ListBean> List;

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getPaiMing() {
            return PaiMing;
        }

        public void setPaiMing(String PaiMing) {
            this.PaiMing = PaiMing;
        }

        public String getAllOrder() {
            return AllOrder;
        }

        public void setAllOrder(String AllOrder) {
            this.AllOrder = AllOrder;
        }

        public ArrayList<ListBean> getList() {
            return List;
        }

        public void setList(ArrayList<ListBean> List) {
            this.List = List;
        }

        /**
         * One board entry. AllOrder is a string, so sorting entries by it as text would put "9"
         * after "10"; a numeric parse gives the right order.
         */
        public static class ListBean {

            private String Name;
            private String PeiSongId;
            private String AllOrder;
            private String Image;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getPeiSongId() {
                return PeiSongId;
            }

            public void setPeiSongId(String PeiSongId) {
                this.PeiSongId = PeiSongId;
            }

            public String getAllOrder() {
                return AllOrder;
            }

            public void setAllOrder(String AllOrder) {
                this.AllOrder = AllOrder;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }
        }
    }
}
