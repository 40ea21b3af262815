// Stands in for Tencent X5 com.tencent.smtt.export.external.interfaces.WebResourceRequest (the WebView stand-in wraps android.webkit.WebResourceRequest).
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
