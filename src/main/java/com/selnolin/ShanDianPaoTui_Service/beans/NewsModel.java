/*
 * Holds the system-message list reply: msg, msgcode and a list of DataBean items, each with Id,
 * Title, Time and ContentSub as strings. The list stays null until set. Time is kept as text, so
 * turning it into a timestamp is left to the reader, for example through BaseActivity.getTimeStamp
 * when it matches that pattern.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

import java.util.ArrayList;

/**
 * 系统消息列表
 */

public class NewsModel {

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
         * Id is a string, so matching a message by id compares text, not numbers.
         */
        private String Id;
        private String Title;
        private String Time;
        private String ContentSub;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getContentSub() {
            return ContentSub;
        }

        public void setContentSub(String ContentSub) {
            this.ContentSub = ContentSub;
        }
    }
}
