/*
 * WebViewClient that forwards the legacy four-argument onReceivedError callback to an optional
 * listener.
 */
package com.elririo.sdklibrary.widgets.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 主页面加载出错时通知 OnErrorListener（新版本的回调也转到这里）
 */
public class BaseWebViewClient extends WebViewClient {

    public interface OnErrorListener {
        void onError();
    }

    private OnErrorListener onErrorListener;

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Fires on every error that reaches this method, with no check on the error code or the
        // failing URL.
        if (onErrorListener != null) onErrorListener.onError();
    }
}
