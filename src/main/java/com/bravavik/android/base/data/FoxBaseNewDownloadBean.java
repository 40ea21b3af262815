/*
 * Serializable data for the download popup: the address, slotId, tmId, the log bean sent with
 * reports, and the advertised app's details, which are read through from the nested AdvertSdkRsp.
 */
package com.bravavik.android.base.data;

import java.io.Serializable;

/**
 * 下载弹窗的数据
 */
public class FoxBaseNewDownloadBean implements Serializable {
    private final String url;
    private final String slotId;
    private final String tmId;
    private final AdvertSdkRsp advertSdkRsp;
    private final FoxBaseSdkDsmLogRspBean sdkDsmLogRsp;

    public FoxBaseNewDownloadBean(String url, String slotId, String tmId, AdvertSdkRsp advertSdkRsp, FoxBaseSdkDsmLogRspBean sdkDsmLogRsp) {
        this.url = url;
        this.slotId = slotId;
        this.tmId = tmId;
        // A null advert response is replaced by an empty one, so the app-detail getters return
        // null or 0 instead of throwing.
        this.advertSdkRsp = advertSdkRsp != null ? advertSdkRsp : new AdvertSdkRsp();
        this.sdkDsmLogRsp = sdkDsmLogRsp;
    }

    public String getUrl() {
        return url;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getTmId() {
        return tmId;
    }

    public FoxBaseSdkDsmLogRspBean getSdkDsmLogRsp() {
        return sdkDsmLogRsp;
    }

    public String getPackageName() {
        return advertSdkRsp.packageName;
    }

    public String getAppIconUri() {
        return advertSdkRsp.appIconUri;
    }

    public String getTitle() {
        return advertSdkRsp.title;
    }

    public String getApplicationName() {
        return advertSdkRsp.applicationName;
    }

    public String getDesc() {
        return advertSdkRsp.desc;
    }

    // 0 不提示，1 吐司加通知栏，其他 通知栏
    public int getStyleControl() {
        return advertSdkRsp.styleControl;
    }

    /**
     * 广告返回的应用信息
     */
    public static class AdvertSdkRsp implements Serializable {
        /**
         * These fields are package-private and have no setters here, so only code in this package
         * or reflection-based parsing can fill them.
         */
        String packageName;
        String appIconUri;
        String title;
        String applicationName;
        String desc;
        int styleControl;
    }
}
