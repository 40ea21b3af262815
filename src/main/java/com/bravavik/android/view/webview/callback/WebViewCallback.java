/*
 * Page-load hooks for a WebView, each declared as a default method so that an implementer
 * overrides only the events it cares about. Every hook does nothing by default except one.
 */
package com.bravavik.android.view.webview.callback;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * 网页加载过程的回调，按需覆写
 */
public interface WebViewCallback {
    default void onPageStarted(WebView webView, String url) {
    }

    default void onPageFinished(WebView webView, String url) {
    }

    default void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
    }

    default void onUrlLoading(WebView webView, String url) {
    }

    /**
     * This is the only hook with a result, and its default is false.
     */
    default boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    default void onReceivedTitle(WebView webView, String title) {
    }

    default void onProgressChanged(WebView webView, int progress) {
    }
}
