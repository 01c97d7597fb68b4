package com.selnolin.ShanDianPaoTui_Service.share;

/**
 * EventBus 事件：name 区分事件（"1" 定位成功，"2" 请求定位），msg 为附带内容。
 */
public class MessageEvent {

    public String name;
    public String msg;

    public MessageEvent(String name, String msg) {
        this.name = name;
        this.msg = msg;
    }
}
