// Stand-in for AMap location's AMapLocationClient (not served). Location is a device: each startLocation
// reports one location to the listener on the main thread, taken from the system properties
// sykq.location.city / .province / .lat / .lng (default Beijing).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener == null) return;
            AMapLocation l = new AMapLocation("lbs");
            l.setCity(System.getProperty("sykq.location.city", "北京市"));
            l.setProvince(System.getProperty("sykq.location.province", "北京市"));
            l.setLatitude(Double.parseDouble(System.getProperty("sykq.location.lat", "39.9042")));
            l.setLongitude(Double.parseDouble(System.getProperty("sykq.location.lng", "116.4074")));
            l.setTime(System.currentTimeMillis());
            listener.onLocationChanged(l);
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }
}
