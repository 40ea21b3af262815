/*
 * Callbacks for an interactive ad slot, covering ad receipt, failure with code and message, load
 * failure, clicks, exposure, the activity page closing with its URL, and page messages.
 */
package com.bravavik.android.view.interfaces;

import com.bravavik.android.view.bean.MessageData;

/**
 * 互动广告位的回调
 */
public interface FoxListener {
    void onReceiveAd();

    void onFailedToReceiveAd(int code, String msg);

    void onLoadFailed();

    void onCloseClick();

    void onAdClick();

    void onAdExposure();

    void onAdActivityClose(String url);

    void onAdMessage(MessageData messageData);
}
