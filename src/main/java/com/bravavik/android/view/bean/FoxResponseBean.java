/*
 * Ad-fetch response of code, msg and data. code starts at -1, so a response that never sets it
 * reads as non-zero and thus carries no ad. DataBean adds the advert app details and the log bean
 * to the page fields inherited from AdResponseBean.DataBean.
 */
package com.bravavik.android.view.bean;

import com.bravavik.android.base.data.FoxBaseNewDownloadBean;
import com.bravavik.android.base.data.FoxBaseSdkDsmLogRspBean;
import com.bravavik.android.nativead.bean.AdResponseBean;

/**
 * 取广告的返回：code 为 0 时 data 是广告
 */
public class FoxResponseBean {
    private int code = -1;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends AdResponseBean.DataBean {
        private FoxBaseNewDownloadBean.AdvertSdkRsp advertSdkRsp;
        private FoxBaseSdkDsmLogRspBean sdkDsmLogRsp;

        public FoxBaseNewDownloadBean.AdvertSdkRsp getAdvertSdkRsp() {
            return advertSdkRsp;
        }

        public FoxBaseSdkDsmLogRspBean getSdkDsmLogRsp() {
            return sdkDsmLogRsp;
        }
    }
}
