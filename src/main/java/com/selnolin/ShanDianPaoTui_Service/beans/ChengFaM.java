package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 惩罚规则（文本）
 * 返回结构同 XieYiM
 */

public class ChengFaM extends XieYiM {
}
