// Stand-in for AMap location's AMapLocationClientOption (not served): the stand-in client reports one location
// per start whatever the options say, so they are taken and dropped.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { return this; }

    public AMapLocationClientOption setOnceLocation(boolean once) { return this; }

    public AMapLocationClientOption setNeedAddress(boolean need) { return this; }
}
