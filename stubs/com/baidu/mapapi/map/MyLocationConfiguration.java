// Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map; the map renderer is not rebuilt):
// how the map shows "my location".
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }
}
