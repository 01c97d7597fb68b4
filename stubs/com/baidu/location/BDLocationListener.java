// Plain stand-in for the Baidu location SDK (com.baidu.location; the device's positioning is not
// rebuilt): receives the positions a LocationClient reports.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
