/*
 * WebView subclass that adds no behavior and supplies both the code and the layout-inflation
 * constructors.
 */
package com.elririo.sdklibrary.widgets.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 广告页的 WebView
 */
public class XQWebView extends WebView {

    public XQWebView(Context context) {
        super(context);
    }

    public XQWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
