package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 闪电帮/闪电排队 更新订单状态
 * 返回结构同 UpdateOrderStatusModel
 */

public class BPSendDataM extends UpdateOrderStatusModel {
}
