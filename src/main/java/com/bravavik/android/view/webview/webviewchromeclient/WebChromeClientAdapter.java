/*
 * Relays page title and load progress from a WebView to an optional WebViewCallback, and supplies
 * a fallback poster bitmap for video elements. Each override first asks PatchProxy.proxy whether
 * to handle the call. Only when the result is not supported does the override run its own body:
 * the superclass first, then the callback if one was given.
 */
package com.bravavik.android.view.webview.webviewchromeclient;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bravavik.android.R;
import com.bravavik.android.base.AppContextHolder;
import com.bravavik.android.view.webview.callback.WebViewCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WebChromeClientAdapter extends WebChromeClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null. Every use checks it first, so without a callback the adapter keeps only the
     * superclass behaviour.
     */
    private final WebViewCallback callback;

    public WebChromeClientAdapter(WebViewCallback callback) {
        this.callback = callback;
    }

    @Override // android.webkit.WebChromeClient
    public void onReceivedTitle(WebView webView, String str) {
        // When the proxy reports isSupported, the whole method is skipped, including the
        // superclass call.
        if (PatchProxy.proxy(new Object[]{webView, str}, this, changeQuickRedirect, false, 2568, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onReceivedTitle(webView, str);
        WebViewCallback webViewCallback = this.callback;
        if (webViewCallback != null) {
            webViewCallback.onReceivedTitle(webView, str);
        }
    }

    @Override // android.webkit.WebChromeClient
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{consoleMessage}, this, changeQuickRedirect, false, 2569, new Class[]{ConsoleMessage.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            // The proxy's boxed result is unboxed as the answer. Otherwise the superclass decides
            // whether the message was handled.
            return ((Boolean) proxy.result).booleanValue();
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override // android.webkit.WebChromeClient
    public Bitmap getDefaultVideoPoster() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2570, new Class[0], Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        try {
            // If the superclass has no poster, the bundled icon_video drawable is decoded through
            // the application context. Any exception on this path falls back to the superclass
            // value, which may itself be null.
            if (super.getDefaultVideoPoster() == null) {
                return BitmapFactory.decodeResource(AppContextHolder
                                .getContext().getResources(), R.drawable.icon_video);
            }
            return super.getDefaultVideoPoster();
        } catch (Exception e) {
            return super.getDefaultVideoPoster();
        }
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int i) {
        if (PatchProxy.proxy(new Object[]{webView, new Integer(i)}, this, changeQuickRedirect, false, 2571, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass runs before the callback, so the callback sees each progress value, from
        // 0 to 100, after the default handling.
        super.onProgressChanged(webView, i);
        WebViewCallback webViewCallback = this.callback;
        if (webViewCallback != null) {
            webViewCallback.onProgressChanged(webView, i);
        }
    }
}
