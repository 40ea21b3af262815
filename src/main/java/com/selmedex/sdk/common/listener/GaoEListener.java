/*
 * Called with the page's share or mini-program data when the page asks for one of those actions.
 */
package com.selmedex.sdk.common.listener;

import com.selmedex.sdk.common.bean.SmallCodeBean;

/**
 * 页面要求分享或跳转微信小程序时回调给接入方
 */
public interface GaoEListener {
    void onSuccess(SmallCodeBean bean);
}
