/*
 * Holds the version-update reply: msg, msgcode and a data object with VerNum, Content, Url and
 * Time, all strings. data is null when the reply has none, so every field read goes through a null
 * check on getData().
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 版本更新
 */

public class UpDateVersionM {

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
         * VerNum is text, so deciding whether an update is newer needs a numeric parse; compared
         * as strings, "10" sorts before "9".
         */
        private String VerNum;
        private String Content;
        private String Url;
        private String Time;

        public String getVerNum() {
            return VerNum;
        }

        public void setVerNum(String VerNum) {
            this.VerNum = VerNum;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }
    }
}
