/*
 * Ad callback whose default onReceiveAd only logs the activity URL; subclasses override it to use
 * the ad data.
 */
package com.bravavik.android.nativead;

import com.bravavik.android.base.util.FoxBaseLogUtils;
import com.bravavik.android.view.bean.FoxResponseBean;

/**
 * 广告回调，按需覆写
 */
public class DefaultAdCallBack {
    public void onReceiveAd(FoxResponseBean.DataBean dataBean) {
        FoxBaseLogUtils.d("onReceiveAd: " + (dataBean != null ? dataBean.getActivityUrl() : null));
    }
}
