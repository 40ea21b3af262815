// Stand-in for AgentWeb's com.just.agentweb.WebViewClient: android.webkit.WebViewClient as it is.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
