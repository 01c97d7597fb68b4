package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 系统消息详情
 * 返回结构同 XieYiM
 */

public class NewsDetailM extends XieYiM {
}
