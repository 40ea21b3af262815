// Stands in for Tencent X5 com.tencent.smtt.export.external.interfaces.WebResourceError (the WebView stand-in wraps android.webkit.WebResourceError).
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();
}
