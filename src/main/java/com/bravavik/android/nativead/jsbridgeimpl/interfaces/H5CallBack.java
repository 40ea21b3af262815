/*
 * Native operations the page can trigger through the bridge. Most take the calling web view's type
 * and the parsed JSON payload, and two toggle page-visibility flags.
 */
package com.bravavik.android.nativead.jsbridgeimpl.interfaces;

import org.json.JSONObject;

/**
 * 页面通过桥调用的原生能力
 */
public interface H5CallBack {
    void initRewardWebView(int webViewType, JSONObject data);

    void jump2Land(int webViewType, JSONObject data);

    void modalShow(int webViewType, JSONObject data);

    void modalClose(int webViewType, JSONObject data);

    void myPrize(int webViewType, JSONObject data);

    void changeActivity(int webViewType, JSONObject data);

    void setRewardShow(boolean show);

    void setLandPageShow(boolean show);
}
