/*
 * WebChromeClient that checks each page title and calls an optional listener when the title looks
 * like an error page.
 */
package com.elririo.sdklibrary.widgets.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 标题为错误页时通知 OnErrorListener
 */
public class BaseWebChromeClient extends WebChromeClient {

    public interface OnErrorListener {
        void onError();
    }

    private OnErrorListener onErrorListener;

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // This is a plain substring match, so any title containing 404, 500, Error or the
        // localized cannot-open phrase fires the listener, even one like "Top 500". A null title
        // or a missing listener is skipped.
        if (title != null && onErrorListener != null
                && (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("网页无法打开"))) {
            onErrorListener.onError();
        }
    }
}
