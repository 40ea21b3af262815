/*
 * One-method callback that hands a string result back toward the page.
 */
package com.bravavik.android.nativead.jsbridge;

/**
 * 把结果交回页面的回调
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
