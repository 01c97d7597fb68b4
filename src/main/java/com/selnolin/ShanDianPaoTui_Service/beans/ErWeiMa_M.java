/*
 * Holds a QR-code recognition reply: status, msg and a data object whose only field, raw_text,
 * carries the recognised text. data is null when absent, so callers reach raw_text through
 * getData() only after checking it.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 二维码图片识别（api.wwei.cn）返回
 */

public class ErWeiMa_M {

    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String raw_text;

        public String getRaw_text() {
            return raw_text;
        }

        public void setRaw_text(String raw_text) {
            this.raw_text = raw_text;
        }
    }
}
