/*
 * Full-screen overlay that adds itself to the activity's content view, loads an activity page in a
 * WebView, and tears everything down on close. Page messages come through the FoxWall interface,
 * are parsed into MessageData and passed to the Listener. Messages for the page come from
 * DataCache under messageKey and are pushed into it. Downloads the page starts go to
 * ApkDownloader, which is released on close. Call open once after construction; close removes the
 * view, unsubscribes, destroys the WebView and then reports the last URL.
 */
package com.bravavik.android.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravavik.android.view.bean.MessageData;
import com.bravavik.android.view.download.ApkDownloader;
import com.bravavik.android.view.util.DataCache;
import com.bravavik.android.view.util.GsonUtils2;
import com.bravavik.android.view.util.PreloadUtils;
import com.bravavik.android.view.util.ValueListener;
import com.bravavik.android.view.webview.callback.WebViewCallback;
import com.bravavik.android.view.webview.webviewchromeclient.WebChromeClientAdapter;
import com.bravavik.android.view.webview.webviewclient.WebViewClientAdapter;

import org.json.JSONObject;

/**
 * 活动页：盖在页面上的 WebView，右上角关闭，返回键后退或关闭。
 * 页面发消息：FoxWall.postMessage('{"code":101,"message":".."}')；应用回消息：TAHandler.receiveMessage('json')。
 * 页面里的下载交给 ApkDownloader，进度回到 TAHandler.downloadProgress / downloadCompleted。
 */
@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "ViewConstructor"})
public class FoxBrowserLayout extends FrameLayout implements WebViewCallback, ValueListener<MessageData> {

    // onCloseClick fires only for the close button, just before close. onClosed fires on every
    // close path with the last page URL. onMessage runs on the UI thread.
    public interface Listener {
        void onCloseClick();

        void onClosed(String url);

        void onMessage(MessageData messageData);
    }

    private final Activity activity;
    private final String url;
    private final int type;
    private final String messageKey;
    private final Listener listener;
    private final WebView webView;
    // URL of the last page load that started; it begins as the opened URL and feeds the
    // downloader, the preload checks and the onClosed report.
    private String currentUrl;

    public FoxBrowserLayout(final Activity activity, String url, int type, String messageKey, Listener listener) {
        super(activity);
        this.activity = activity;
        this.url = url;
        this.currentUrl = url;
        this.type = type;
        this.messageKey = messageKey;
        this.listener = listener;
        setBackgroundColor(Color.WHITE);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // This layout is the callback for both client adapters and so receives the page-start and
        // URL-loading events handled below.
        webView.setWebViewClient(new WebViewClientAdapter(this));
        webView.setWebChromeClient(new WebChromeClientAdapter(this));
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void postMessage(final String json) {
                // Interface calls arrive off the UI thread, so parsing and the listener call are
                // posted to it. A message the parser returns as null is dropped.
                post(new Runnable() {
                    @Override
                    public void run() {
                        MessageData data = GsonUtils2.fromJson(json, MessageData.class);
                        if (data != null && FoxBrowserLayout.this.listener != null) {
                            FoxBrowserLayout.this.listener.onMessage(data);
                        }
                    }
                });
            }
        }, "FoxWall");
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String userAgent, String disposition, String mimetype, long length) {
                // Uses the page URL current when the download starts, not the one first opened,
                // and asks for package info with the layout type as text before starting.
                ApkDownloader downloader = ApkDownloader.getInstance(activity, webView, currentUrl);
                downloader.requestPackageInfo(String.valueOf(FoxBrowserLayout.this.type));
                downloader.startDownload(downloadUrl);
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(24);
        close.setPadding(30, 10, 30, 10);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FoxBrowserLayout.this.listener != null) {
                    FoxBrowserLayout.this.listener.onCloseClick();
                }
                close();
            }
        });
        // Added after the WebView so it draws on top, in the top-end corner.
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Focusable so that, once open requests focus, dispatchKeyEvent receives the back key.
        setFocusableInTouchMode(true);
    }

    // 预加载：请服务端先备好活动
    public static void preLoadUrl(String url, String source, int type) {
        PreloadUtils.sendPreloadRequest(url, source);
    }

    public void open() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Call open only once, because adding a view that already has a parent throws.
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Subscribes to DataCache under messageKey; close removes the same pair.
        DataCache.getInstance().addListener(messageKey, this);
        webView.loadUrl(url);
        requestFocus();
    }

    public void close() {
        // Having no parent means the layout is already closed or was never opened, so a second
        // close, say from the button then the back key, does nothing.
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        DataCache.getInstance().removeListener(messageKey, this);
        // A static call, not tied to this layout's instance.
        ApkDownloader.release();
        // A destroyed WebView cannot load again, so a closed layout cannot be reopened; build a
        // new one.
        webView.destroy();
        if (listener != null) {
            listener.onClosed(currentUrl);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is acted on at key-up: go back in page history when possible, otherwise close.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                close();
            }
            return true;
        }
        // Back key-down is consumed too, so views below never see half a back press; other keys
        // pass through.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(event);
    }

    @Override
    public void update(String key, final MessageData value) {
        // WebView calls must run on the UI thread, so the script call is posted.
        post(new Runnable() {
            @Override
            public void run() {
                // The JSON is quoted as a JS string literal, so the page receives text to parse,
                // for example {"code":101,...} arrives as "{\"code\":101,...}".
                webView.loadUrl("javascript:TAHandler.receiveMessage(" + JSONObject.quote(GsonUtils2.toJson(value)) + ");");
            }
        });
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        // Every page start, redirects included, updates currentUrl so it follows navigation.
        currentUrl = url;
    }

    @Override
    public void onUrlLoading(WebView view, String url) {
        // Passes the page being left and the target URL to PreloadUtils.
        PreloadUtils.preloadIfNeeded(currentUrl, url, type);
    }

    // 活动之间的跳转照常加载并上报；非网页地址（应用内跳转）交给系统
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // URLs starting with http stay in the WebView (false). Moves between two activity pages
        // are reported before they load.
        if (url.startsWith("http")) {
            if (PreloadUtils.isActivityUrl(currentUrl) && PreloadUtils.isActivityUrl(url)) {
                PreloadUtils.reportOperate(currentUrl, url);
            }
            return false;
        }
        try {
            // Other schemes go to the system as a VIEW intent; returning true keeps the WebView
            // from trying to load them itself.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // 没有能打开的应用
        }
        return true;
    }
}
