/*
 * Holds a response envelope whose payload is a single order record rather than a list: msgcode and
 * msg sit beside one DataBean. All members pass through plain getters and setters with no
 * validation, conversion or copying. DataBean keeps Status, Type, IsYiSui and Flag as int and
 * everything else as String, including the many time-named fields, which stay unparsed text.
 * Nothing depends on call order; an unset String reads as null and an unset int as 0.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 待抢单详细信息
 */

public class OrderMessModel {

    /**
     * A String, so callers must compare it by content, for example with equals, not ==; an unset
     * code is null.
     */
    private String msgcode;
    private String msg;
    /**
     * Null until setData is called, so a caller reading getData().getOrderId() on a fresh object
     * dereferences null.
     */
    private DataBean data;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored DataBean itself, so setters called on the result change this model's
     * record directly.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the given DataBean by reference; a caller that goes on modifying that object also
     * changes what this envelope holds.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The single record carried in data; it is a static nested class, so it exists independently
     * of any OrderMessModel instance.
     */
    public static class DataBean {

        private String OrderId;
        private String OrderNum;
        private String QIAddress;
        private String QILng;
        private String QILat;
        private String QIPerSon;
        private String QITel;
        private String ZhongAddress;
        private String ZhongLng;
        private String ZhongLat;
        private String ZhongPerSon;
        private String ZhongTel;
        /**
         * BPType is text here and is never checked against a fixed set of values by this class.
         */
        private String BPType;
        private String GoodsName;
        private String Money;
        private String AddMoney;
        private String Desc;
        private String BangXinxi;
        private String BangShiChang;
        private String QuJuLi;
        private String SongJuLi;
        /**
         * StartTime through SongTime, and the other time-named fields below, are stored as Strings
         * with no parsing, so ordering or subtracting them needs conversion by the caller, and
         * text comparison only matches time order if every value shares one fixed-width format.
         */
        private String StartTime;
        private String EndTime;
        private String QiangDanTime;
        private String QuTime;
        private String SongTime;
        /**
         * Primitive int, so an unset Status reads as 0 and cannot be distinguished from an
         * explicit 0.
         */
        private int Status;
        private int Type;
        private String BaoWenBox;
        /**
         * Stored as an int in this record, whereas the ShiShiOrderM DataBean stores the same-named
         * IsYiSui as a String; code moving values between the two must convert between text and
         * number.
         */
        private int IsYiSui;
        private String TouBaoMoney;
        private String PeiFuMoney;
        private String YuYueTime;
        private String YuSongDaTime;
        private String UserTel;
        private String DownOrderTime;
        /**
         * Flag is an int here, but a String in the ShiShiOrderM record; NoFinishOrderModel's
         * record also uses int.
         */
        private int Flag;
        private String GoodsMoney;
        private String QuHuoTime;
        /**
         * The TouBao and BaoJia fields are plain text that stands apart from the money-named
         * fields; nothing in this class ties them to TouBaoMoney or PeiFuMoney.
         */
        private String TouBao;
        private String BaoJia;

        /**
         * This pair and the next four pairs name their parameters in lower camel case, so the
         * setters assign to the capitalized field without this.
         */
        public String getTouBaoMoney() {
            return TouBaoMoney;
        }

        /**
         * The left-hand name is the field because the parameter differs from it only in the case
         * of its first letter; giving the parameter the field's exact name would shadow it and
         * make this a self-assignment that stores nothing.
         */
        public void setTouBaoMoney(String touBaoMoney) {
            TouBaoMoney = touBaoMoney;
        }

        public String getPeiFuMoney() {
            return PeiFuMoney;
        }

        public void setPeiFuMoney(String peiFuMoney) {
            PeiFuMoney = peiFuMoney;
        }

        public String getBPType() {
            return BPType;
        }

        public void setBPType(String BPType) {
            this.BPType = BPType;
        }

        public String getYuYueTime() {
            return YuYueTime;
        }

        public void setYuYueTime(String yuYueTime) {
            YuYueTime = yuYueTime;
        }

        public String getYuSongDaTime() {
            return YuSongDaTime;
        }

        public void setYuSongDaTime(String yuSongDaTime) {
            YuSongDaTime = yuSongDaTime;
        }

        /**
         * Declared between methods rather than with the other fields; Java treats its placement as
         * irrelevant, so it is an ordinary instance field like the rest, with its accessors near
         * the end of the class.
         */
        private String ZhiPrice;

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getQiangDanTime() {
            return QiangDanTime;
        }

        public void setQiangDanTime(String qiangDanTime) {
            QiangDanTime = qiangDanTime;
        }

        public String getQuTime() {
            return QuTime;
        }

        public void setQuTime(String quTime) {
            QuTime = quTime;
        }

        public String getSongTime() {
            return SongTime;
        }

        public void setSongTime(String songTime) {
            SongTime = songTime;
        }

        public String getUserTel() {
            return UserTel;
        }

        public void setUserTel(String userTel) {
            UserTel = userTel;
        }

        /**
         * Returns 0 when never set, the int default.
         */
        public int getIsYiSui() {
            return IsYiSui;
        }

        public void setIsYiSui(int isYiSui) {
            IsYiSui = isYiSui;
        }

        public String getOrderId() {
            return OrderId;
        }

        /**
         * From here on each setter's parameter has exactly the field's name, so the this. prefix
         * is required for the value to be stored.
         */
        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getOrderNum() {
            return OrderNum;
        }

        public void setOrderNum(String OrderNum) {
            this.OrderNum = OrderNum;
        }

        public String getQIAddress() {
            return QIAddress;
        }

        public void setQIAddress(String QIAddress) {
            this.QIAddress = QIAddress;
        }

        public String getQILng() {
            return QILng;
        }

        public void setQILng(String QILng) {
            this.QILng = QILng;
        }

        public String getQILat() {
            return QILat;
        }

        public void setQILat(String QILat) {
            this.QILat = QILat;
        }

        public String getQIPerSon() {
            return QIPerSon;
        }

        public void setQIPerSon(String QIPerSon) {
            this.QIPerSon = QIPerSon;
        }

        public String getQITel() {
            return QITel;
        }

        public void setQITel(String QITel) {
            this.QITel = QITel;
        }

        public String getZhongAddress() {
            return ZhongAddress;
        }

        public void setZhongAddress(String ZhongAddress) {
            this.ZhongAddress = ZhongAddress;
        }

        public String getZhongLng() {
            return ZhongLng;
        }

        public void setZhongLng(String ZhongLng) {
            this.ZhongLng = ZhongLng;
        }

        public String getZhongLat() {
            return ZhongLat;
        }

        public void setZhongLat(String ZhongLat) {
            this.ZhongLat = ZhongLat;
        }

        public String getZhongPerSon() {
            return ZhongPerSon;
        }

        public void setZhongPerSon(String ZhongPerSon) {
            this.ZhongPerSon = ZhongPerSon;
        }

        public String getZhongTel() {
            return ZhongTel;
        }

        public void setZhongTel(String ZhongTel) {
            this.ZhongTel = ZhongTel;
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

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public String getGoodsMoney() {
            return GoodsMoney;
        }

        public void setGoodsMoney(String GoodsMoney) {
            this.GoodsMoney = GoodsMoney;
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

        public int getFlag() {
            return Flag;
        }

        public void setFlag(int Flag) {
            this.Flag = Flag;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getQuHuoTime() {
            return QuHuoTime;
        }

        public void setQuHuoTime(String QuHuoTime) {
            this.QuHuoTime = QuHuoTime;
        }

        public String getBangXinxi() {
            return BangXinxi;
        }

        public void setBangXinxi(String BangXinxi) {
            this.BangXinxi = BangXinxi;
        }

        public String getBangShiChang() {
            return BangShiChang;
        }

        public void setBangShiChang(String BangShiChang) {
            this.BangShiChang = BangShiChang;
        }

        /**
         * Returns 0 for a record whose Status was never set.
         */
        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getBaoWenBox() {
            return BaoWenBox;
        }

        public void setBaoWenBox(String BaoWenBox) {
            this.BaoWenBox = BaoWenBox;
        }

        public String getTouBao() {
            return TouBao;
        }

        public void setTouBao(String TouBao) {
            this.TouBao = TouBao;
        }

        public String getBaoJia() {
            return BaoJia;
        }

        public void setBaoJia(String BaoJia) {
            this.BaoJia = BaoJia;
        }

        /**
         * Returns null until setZhiPrice is called; like the other price and money fields, the
         * value is text.
         */
        public String getZhiPrice() {
            return ZhiPrice;
        }

        public void setZhiPrice(String ZhiPrice) {
            this.ZhiPrice = ZhiPrice;
        }

        public String getQuJuLi() {
            return QuJuLi;
        }

        public void setQuJuLi(String QuJuLi) {
            this.QuJuLi = QuJuLi;
        }

        public String getSongJuLi() {
            return SongJuLi;
        }

        public void setSongJuLi(String SongJuLi) {
            this.SongJuLi = SongJuLi;
        }
    }
}
