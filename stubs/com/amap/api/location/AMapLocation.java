// Stand-in for AMap location's AMapLocation (not served): a Location with city and province; the
// stand-in always locates, so its error code is 0 (success).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String city, province;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public int getErrorCode() { return 0; }
}
