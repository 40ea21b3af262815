/*
 * Hands a web page's file chooser requests to the host: one method takes a single-Uri callback
 * with an accept type, the other the Uri-array callback and chooser params used by
 * WebChromeClient.
 */
package com.peldevo.scenemodule.listener;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页选择文件回调
 */
public interface OpenFileChooserCallBack {
    void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

    void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                  WebChromeClient.FileChooserParams fileChooserParams);
}
