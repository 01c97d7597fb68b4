/*
 * Parsed reply to an order status update: msg and msgcode at the top level, plus a nested
 * DataBean. KuaiCheOrder.UpdateStatus reads data.Status to decide whether the order is finished,
 * and data.Money for the amount it shows. StartTime and EndTime are carried along but not read by
 * the code shown here.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 闪电买/送/取 更新订单状态
 */

public class UpdateOrderStatusModel {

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

    /**
     * All four fields are Strings, so callers compare Status as text. KuaiCheOrder checks
     * "7".equals(getStatus()), which is false for a null Status rather than an exception.
     */
    public static class DataBean {

        private String Money;
        private String Status;
        private String StartTime;
        private String EndTime;

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }
    }
}
