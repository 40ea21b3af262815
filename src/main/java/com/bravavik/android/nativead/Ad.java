/*
 * Requests an ad for one slot, keeps its data, and shows its activity page in a JS-bridge WebView
 * laid over a container or over the activity's content view. show may come before the ad arrives:
 * it then sets showPending, and the success callback in loadAd builds the WebView and shows it.
 * The page answers through the H5CallBack methods, wired to this Ad by the handlers that
 * JsHandlerRegistry creates; these report, open landing pages or downloads, and set the rewardShow
 * and landPageShow flags that onKeyBack reads. destroy detaches the WebView and clears the
 * activity.
 */
package com.bravavik.android.nativead;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bravavik.android.base.config.FoxBaseUrl;
import com.bravavik.android.base.okgo.OkGo;
import com.bravavik.android.base.okgo.callback.StringCallback;
import com.bravavik.android.base.okgo.model.Response;
import com.bravavik.android.base.util.CommonUtils;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.handler.BaseJsHandler;
import com.bravavik.android.nativead.jsbridgeimpl.handler.JsHandlerRegistry;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;
import com.bravavik.android.view.bean.FoxResponseBean;
import com.bravavik.android.view.util.DownloadDialogUtils;
import com.bravavik.android.view.util.GsonUtils2;
import com.bravavik.android.view.util.ReportUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 原生互动广告：取到广告后把活动页放进带 JS 桥的 WebView，盖在页面上显示
 */
public class Ad implements H5CallBack {
    private final String appKey;
    private final String slotId;
    private final String userId;
    private final String deviceId;
    private Activity activity;
    private ViewGroup container;
    private int webViewType;
    private DefaultAdCallBack callBack;
    private FoxResponseBean.DataBean data;
    private BaseJsBridgeWebView webView;
    private boolean showPending;
    private boolean rewardShow;
    private boolean landPageShow;

    public Ad(String appKey, String slotId, String userId, String deviceId) {
        this.appKey = appKey;
        this.slotId = slotId;
        this.userId = userId;
        this.deviceId = deviceId;
    }

    // container 为空时盖在整个页面上
    public void init(Activity activity, ViewGroup container, int webViewType, DefaultAdCallBack callBack) {
        this.activity = activity;
        this.container = container;
        this.webViewType = webViewType;
        this.callBack = callBack;
    }

    // preload: 取到广告后先在后台加载活动页
    public void loadAd(Activity activity, final boolean preload) {
        this.activity = activity;
        Map<String, String> params = new HashMap<>();
        params.put("appKey", appKey);
        params.put("slotId", slotId);
        params.put("userId", userId);
        // An empty deviceId falls back to CommonUtils.getAndroidId().
        params.put("deviceId", CommonUtils.isEmpty(deviceId) ? CommonUtils.getAndroidId() : deviceId);
        OkGo.get(FoxBaseUrl.adUrl()).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                FoxResponseBean bean = GsonUtils2.fromJson(response.body(), FoxResponseBean.class);
                // Error codes, unparsable bodies and a response that arrives after destroy cleared
                // the activity all stop here without notice; network failures never arrive,
                // because only onSuccess is overridden.
                if (bean == null || bean.getCode() != 0 || bean.getData() == null || Ad.this.activity == null) {
                    return;
                }
                data = bean.getData();
                if (callBack != null) {
                    callBack.onReceiveAd(data);
                }
                // The WebView is built early, and hidden, either when preloading or when show has
                // already asked for it.
                if (preload || showPending) {
                    ensureWebView();
                }
                if (showPending) {
                    show();
                }
            }
        });
    }

    public FoxResponseBean.DataBean getData() {
        return data;
    }

    public void show() {
        // Before the ad data arrives, records the request so that the callback in loadAd can
        // finish the show.
        if (data == null || activity == null) {
            showPending = true;
            return;
        }
        showPending = false;
        ensureWebView();
        // ensureWebView leaves webView null when the ad has no activity URL, so nothing is shown.
        if (webView == null) {
            return;
        }
        webView.setVisibility(View.VISIBLE);
        webView.requestFocus();
    }

    private void ensureWebView() {
        // Requires data to be set, and both callers reach here only after it is; the webView check
        // makes the page build and load only once.
        if (webView != null || CommonUtils.isEmpty(data.getActivityUrl())) {
            return;
        }
        webView = new BaseJsBridgeWebView(activity, webViewType);
        for (BaseJsHandler handler : new JsHandlerRegistry(webView, this).createHandlers(this)) {
            webView.registerHandler(handler);
        }
        // Added hidden so that a preload stays invisible until show.
        webView.setVisibility(View.GONE);
        ViewGroup parent = container != null ? container : (ViewGroup) activity.findViewById(android.R.id.content);
        parent.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(data.getActivityUrl());
    }

    // 告诉活动页屏幕方向变了，由页面重新排版
    public void resetAdSize(int orientation) {
        if (webView != null) {
            // Sends JSON such as {"orientation":2} to the page's resetAdSize handler.
            webView.callHandler("resetAdSize", "{\"orientation\":" + orientation + "}", null);
        }
    }

    public boolean onKeyBack(int keyCode, KeyEvent event) {
        // Returning false lets the host handle back itself when the key is not back or when no
        // WebView is visible.
        if (keyCode != KeyEvent.KEYCODE_BACK || webView == null || webView.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Each press steps back one level: out of a landing page, then out of the reward layer,
        // then the WebView is hidden. Example: with landPageShow true and history present the
        // first press calls goBack, the next press with rewardShow true sends modalClose to the
        // page, and the one after that hides the view.
        if (landPageShow && webView.canGoBack()) {
            webView.goBack();
            landPageShow = false;
        } else if (rewardShow) {
            // 先让页面关掉领奖弹层
            rewardShow = false;
            webView.callHandler("modalClose", "{}", null);
        } else {
            webView.setVisibility(View.GONE);
            rewardShow = false;
        }
        return true;
    }

    public void destroy() {
        if (webView != null) {
            // Detached from its parent before destroy so that the view leaves the hierarchy.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        // With activity cleared, a late response in loadAd is dropped by its null check.
        activity = null;
        showPending = false;
    }

    /**
     * The data parameter is the page's JSON, not the ad's data field; a missing or empty "url"
     * leaves the WebView as it is.
     */
    private void loadFrom(JSONObject data) {
        String url = data != null ? data.optString("url") : null;
        if (webView != null && !CommonUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    // 页面就绪，广告算作曝光
    @Override
    public void initRewardWebView(int webViewType, JSONObject data) {
        ReportUtils.reportResponse(0, this.data, null);
    }

    @Override
    public void jump2Land(int webViewType, JSONObject data) {
        // Reported with type 1 before the URL is checked, so even an empty URL is reported.
        ReportUtils.reportResponse(1, this.data, null);
        String url = data != null ? data.optString("url") : null;
        if (CommonUtils.isEmpty(url)) {
            return;
        }
        // A URL that contains ".apk" anywhere opens the download dialog; other URLs load in the
        // same WebView, and landPageShow lets the next back press return with goBack.
        if (url.contains(".apk")) {
            DownloadDialogUtils.showDownloadDialog(activity, url, 0, slotId, this.data);
        } else {
            landPageShow = true;
            loadFrom(data);
        }
    }

    @Override
    public void modalShow(int webViewType, JSONObject data) {
        // Makes the WebView visible even when show was never called.
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void modalClose(int webViewType, JSONObject data) {
        // Clearing rewardShow means a later back press hides the view instead of asking the page
        // to close the layer again.
        rewardShow = false;
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
    }

    @Override
    public void myPrize(int webViewType, JSONObject data) {
        loadFrom(data);
    }

    @Override
    public void changeActivity(int webViewType, JSONObject data) {
        loadFrom(data);
    }

    @Override
    public void setRewardShow(boolean show) {
        rewardShow = show;
    }

    @Override
    public void setLandPageShow(boolean show) {
        landPageShow = show;
    }
}
