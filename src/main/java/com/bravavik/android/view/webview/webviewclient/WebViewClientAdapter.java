/*
 * Forwards WebView navigation events to an optional WebViewCallback, logging page starts, page
 * finishes, errors and URL loads through FoxBaseLogUtils. Each override consults PatchProxy.proxy
 * first and returns at once when it reports isSupported. URL loading is decided in layers: the
 * superclass first, then the callback, with any exception counted as handled. SSL errors are never
 * passed to the callback, and the load is cancelled instead.
 */
package com.bravavik.android.view.webview.webviewclient;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.bravavik.android.base.util.FoxBaseLogUtils;
import com.bravavik.android.view.webview.callback.WebViewCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WebViewClientAdapter extends WebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional; when null, only the logging and default steps run.
     */
    private final WebViewCallback callback;

    public WebViewClientAdapter(WebViewCallback webViewCallback) {
        this.callback = webViewCallback;
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{webView, str, bitmap}, this, changeQuickRedirect, false, 2572, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The favicon bitmap is not forwarded; the callback receives only the view and the URL.
        FoxBaseLogUtils.d("onPageStarted url:" + str);
        WebViewCallback webViewCallback = this.callback;
        if (webViewCallback != null) {
            webViewCallback.onPageStarted(webView, str);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        if (PatchProxy.proxy(new Object[]{webView, str}, this, changeQuickRedirect, false, 2573, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FoxBaseLogUtils.d("onPageFinished url:" + str);
        WebViewCallback webViewCallback = this.callback;
        if (webViewCallback != null) {
            webViewCallback.onPageFinished(webView, str);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
                                WebResourceError webResourceError) {
        if (PatchProxy.proxy(new Object[]{webView, webResourceRequest, webResourceError}, this, changeQuickRedirect, false, 2574, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logged before forwarding; the request and the error reach the callback unchanged.
        FoxBaseLogUtils.d("onReceivedError:" + webResourceError.toString());
        WebViewCallback webViewCallback = this.callback;
        if (webViewCallback != null) {
            webViewCallback.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, str}, this, changeQuickRedirect, false, 2575, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        FoxBaseLogUtils.d("shouldOverrideUrlLoading url:" + str);
        try {
            WebViewCallback webViewCallback = this.callback;
            if (webViewCallback != null) {
                // onUrlLoading is only a notification. Its result plays no part in the decision,
                // and it runs even for a null URL.
                webViewCallback.onUrlLoading(webView, str);
            }
            // A null URL is left to the WebView to load (false).
            if (str == null) {
                return false;
            }
            // The superclass gets the first say, and only if it declines does the callback decide.
            // Example: with a callback present and super returning false, the callback's answer is
            // returned as is. With no callback, super is asked a second time and its answer
            // returned.
            if (super.shouldOverrideUrlLoading(webView, str)) {
                return true;
            }
            WebViewCallback webViewCallback2 = this.callback;
            if (webViewCallback2 != null) {
                return webViewCallback2.shouldOverrideUrlLoading(webView, str);
            }
            return super.shouldOverrideUrlLoading(webView, str);
        } catch (Exception e) {
            Throwable th = e;
            ThrowableExtension.printStackTrace(th);
            return true;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                   SslError sslError) {
        if (PatchProxy.proxy(new Object[]{webView, sslErrorHandler, sslError}, this, changeQuickRedirect, false, 2576, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unless the proxy takes over, every SSL error cancels the load and the callback is not
        // told.
        sslErrorHandler.cancel();
    }
}
