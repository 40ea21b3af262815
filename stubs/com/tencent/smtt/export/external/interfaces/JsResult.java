// Stands in for Tencent X5 com.tencent.smtt.export.external.interfaces.JsResult (the WebView stand-in wraps android.webkit.JsResult).
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();
}
