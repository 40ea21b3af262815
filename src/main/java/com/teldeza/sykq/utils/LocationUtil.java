/*
 * Holds AMap location settings and the last result. autoStart must run before getmLocationOption
 * returns non-null options, and setAmapLocation stores the result that onSuccess reports.
 */
package com.teldeza.sykq.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;

/**
 * 高德定位参数与结果
 */
public class LocationUtil {

    private AMapLocationClientOption mLocationOption;
    private AMapLocation amapLocation;

    /**
     * 高精度、单次、需要地址（城市）的定位参数
     */
    public void autoStart() {
        // Each call replaces the option object with a new one.
        mLocationOption = new AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setOnceLocation(true)
                .setNeedAddress(true);
    }

    public AMapLocationClientOption getmLocationOption() {
        return mLocationOption;
    }

    public void setAmapLocation(AMapLocation amapLocation) {
        this.amapLocation = amapLocation;
    }

    /**
     * 定位结果：0为成功，否则为错误码，无结果时为-1
     */
    public int onSuccess() {
        return amapLocation == null ? -1 : amapLocation.getErrorCode();
    }
}
