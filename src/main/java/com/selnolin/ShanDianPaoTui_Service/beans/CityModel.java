package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 城市列表
 * 返回结构同 ProvinceModel
 */

public class CityModel extends ProvinceModel {
}
