// Plain stand-in for the Baidu location SDK (com.baidu.location; the device's positioning is not
// rebuilt): after start() it reports one position to its listeners on the main looper. The
// position comes from the system properties location.lat, location.lng and location.addr
// (defaults 34.7466, 113.6254, "中国河南省郑州市金水区花园路", Zhengzhou).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            BDLocation location = new BDLocation();
            location.setLatitude(Double.parseDouble(System.getProperty("location.lat", "34.7466")));
            location.setLongitude(Double.parseDouble(System.getProperty("location.lng", "113.6254")));
            location.setAddrStr(System.getProperty("location.addr", "中国河南省郑州市金水区花园路"));
            location.setRadius(30f);
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
    }

    public void stop() {
        started = false;
    }
}
