/*
 * Prepends an init script to game JavaScript and handles page load failures for a game WebView.
 * While GameService.isActive reports false, each request whose URL path ends in .js is answered
 * with the script from gameService.buildInitScript for the cached user's id, followed by the
 * original script's bytes, and the method then calls setGameActive(true). onPageStarted sets that
 * flag back to false at the start of every page load. Listed load errors shown while inactive hide
 * the WebView, set pageError and show a retry dialog that cannot be dismissed.
 */
package com.cyvaza.sdk;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.URL;

public class WebErrorViewClient extends WebViewClient {

    public final GameService gameService;
    public final GameService.CachedUserInfo userInfo;
    /**
     * Starts false, is set by showRetryDialog and setPageError, and is read by onPageFinished to
     * choose the WebView's visibility.
     */
    public boolean pageError = false;

    public WebErrorViewClient(GameService gameService, GameService.CachedUserInfo userInfo) {
        this.gameService = gameService;
        this.userInfo = userInfo;
    }

    /**
     * Returns the value it was given, so setPageError(c, true) yields true.
     */
    public static boolean setPageError(WebErrorViewClient client, boolean pageError) {
        client.pageError = pageError;
        return pageError;
    }

    /**
     * 劫持并注入js
     */
    public final synchronized WebResourceResponse interceptScript(String requestUrl) {
        // Both interception callbacks check this before calling, and the method checks it again
        // under its own lock; when active, null leaves the request to the WebView.
        if (GameService.isActive(this.gameService)) {
            return null;
        }
        try {
            URL url = new URL(requestUrl);
            String path = url.getPath();
            if (path == null) {
                return null;
            }
            // Trimming and lowercasing let "/js/Main.JS" match; getPath excludes the query, so
            // "/main.js?v=2" matches too.
            if (path.trim().toLowerCase().endsWith(".js")) {
                String scripts = this.gameService.buildInitScript(this.userInfo.getUserId());
                InputStream scriptPrefix = new ByteArrayInputStream(scripts.getBytes("UTF-8"));
                // This fetch runs outside the WebView, and any exception here is swallowed before
                // setGameActive runs, so the page loads the script normally and the flag is
                // unchanged.
                InputStream pageScript = url.openStream();
                // The prefix is read in full before any byte of the page's own script.
                InputStream inputStream = new SequenceInputStream(scriptPrefix, pageScript);
                // 标记游戏已经启动
                this.gameService.setGameActive(true);
                return new WebResourceResponse("text/javascript", "UTF-8", inputStream);
            }
        } catch (Exception ignore) {
            // 读取失败，不能影响正常访问
        }
        return null;
    }

    @RequiresApi(api = 21)
    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // 启动成功后，不再注入脚本
        if (!GameService.isActive(this.gameService)) {
            // A non-null response replaces the network load; null falls back to super.
            WebResourceResponse resp = this.interceptScript(request.getUrl().toString());
            if (resp != null) {
                return resp;
            }
        }
        return super.shouldInterceptRequest(webView, request);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String requestUrl) {
        // 启动成功后，不再注入脚本
        if (!GameService.isActive(this.gameService)) {
            WebResourceResponse resp = this.interceptScript(requestUrl);
            if (resp != null) {
                return resp;
            }
        }
        return super.shouldInterceptRequest(webView, requestUrl);
    }

    /**
     * Returning false lets the WebView load every URL itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 交由WebView自行加载
        return false;

    }

    @RequiresApi(23)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        int code = error.getErrorCode();
        // Only main-frame failures get the dialog; failed subresources go to super.
        if (!GameService.isActive(this.gameService) && request.isForMainFrame()) {
            if ((code == 404 || code == 500)
                    || (code == WebViewClient.ERROR_HOST_LOOKUP
                    || code == WebViewClient.ERROR_CONNECT
                    || code == WebViewClient.ERROR_TIMEOUT)) {
                showRetryDialog(webView);
                return;
            }
        }
        super.onReceivedError(webView, request, error);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // This older callback gives no main-frame flag, so a matching error on any request shows
        // the dialog.
        if (!GameService.isActive(this.gameService)) {
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP
                    || errorCode == WebViewClient.ERROR_CONNECT
                    || errorCode == WebViewClient.ERROR_TIMEOUT) {
                showRetryDialog(webView);
                return;
            }
        }
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    public final void showRetryDialog(WebView webView) {
        // When the activity is gone, nothing is shown and pageError is left as it was.
        if (GameService.isActivityGone(GameService.getActivity(this.gameService))) {
            return;
        }
        this.pageError = true;
        // The view is hidden before the dialog is built, and stays hidden because onPageFinished
        // checks pageError.
        webView.setVisibility(View.GONE);
        new AlertDialog.Builder(GameService.getActivity(this.gameService))
                .setTitle("加载失败")
                .setTitle("加载失败，是否重试？")
                .setPositiveButton("重试", new ErrorDialogRetryListener(this))
                .setNegativeButton("取消", new ErrorDialogCancelListener(this))
                .setCancelable(false)
                .show();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Logger.debug("cyvaZaService", "游戏，onPageFinished" + url);
        // A finish event after a failed load leaves the error page hidden.
        if (this.pageError) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap facIcon) {
        // Reset before super, so script requests for the new page can be injected again.
        this.gameService.setGameActive(false);
        super.onPageStarted(webView, url, facIcon);
    }

}
