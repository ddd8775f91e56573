/*
 * Stand-in for the Baidu location SDK (not served by any registry): each start() reports one
 * location, on the main thread, to the listeners registered at that time (unless stop() comes
 * first). The location is a setting, read from JVM system properties at each report:
 *   baidu.location.lat       latitude          (default 39.9042)
 *   baidu.location.lng       longitude         (default 116.4074)
 *   baidu.location.province  province          (default 北京市)
 *   baidu.location.city      city              (default 北京市)
 *   baidu.location.district  district          (default 东城区)
 *   baidu.location.addr      full address text (default province + city + district)
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = readLocation();
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation readLocation() {
        String province = System.getProperty("baidu.location.province", "北京市");
        String city = System.getProperty("baidu.location.city", "北京市");
        String district = System.getProperty("baidu.location.district", "东城区");
        return new BDLocation(
                Double.parseDouble(System.getProperty("baidu.location.lat", "39.9042")),
                Double.parseDouble(System.getProperty("baidu.location.lng", "116.4074")),
                province, city, district,
                System.getProperty("baidu.location.addr", province + city + district));
    }
}
