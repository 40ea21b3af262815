/*
 * WebView with JavaScript and DOM storage on and a bridge object named FoxJsBridge. It routes page
 * calls to handlers registered by action name, and lets native code call a page function. A page
 * call reaches Bridge.send off the UI thread and is posted to the UI thread. There its data is
 * parsed to JSON, and the matching handler's result is sent back under the same callback id.
 * registerHandler writes the same unsynchronized map that send reads on the UI thread, so it
 * belongs on the UI thread too.
 */
package com.bravavik.android.nativead.jsbridgeimpl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.handler.BaseJsHandler;
import com.bravavik.android.view.webview.webviewclient.WebViewClientAdapter;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 带 JS 桥的 WebView。
 * 页面调原生：FoxJsBridge.send(handlerName, dataJson, callbackId)，结果回到 window.foxBridgeResponse(callbackId, data)；
 * 原生调页面：window.foxBridgeHandle(handlerName, data)，返回值交给 CallBackFunction。
 */
@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
public class BaseJsBridgeWebView extends WebView {
    public static final String BRIDGE_NAME = "FoxJsBridge";
    private final int webViewType;
    private final Map<String, BaseJsHandler> handlers = new HashMap<>();

    public BaseJsBridgeWebView(Context context, int webViewType) {
        super(context);
        this.webViewType = webViewType;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClientAdapter(null));
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    public int getWebViewType() {
        return webViewType;
    }

    public void registerHandler(BaseJsHandler handler) {
        // A later handler with the same action name replaces the earlier one.
        handlers.put(handler.getActionName(), handler);
    }

    public void callHandler(String handlerName, String data, final CallBackFunction function) {
        // JSONObject.quote turns both strings into JS string literals, so quotes or newlines in
        // data stay inside them. The && guard makes the call do nothing when the page lacks
        // foxBridgeHandle, and the callback then receives the JSON text of the result, such as
        // "null".
        String js = "window.foxBridgeHandle&&foxBridgeHandle(" + JSONObject.quote(handlerName) + "," + JSONObject.quote(data) + ")";
        evaluateJavascript(js, function == null ? null : new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                function.onCallBack(value);
            }
        });
    }

    private void respond(String callbackId, String data) {
        // Delivers a handler's result to the page under the page-supplied callback id. Nothing
        // comes back to native code.
        evaluateJavascript("window.foxBridgeResponse&&foxBridgeResponse(" + JSONObject.quote(callbackId) + ","
                + JSONObject.quote(data) + ")", null);
    }

    class Bridge {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            // JavaScript-interface methods run on a WebView background thread, so the work is
            // posted to the UI thread, where the handler map and the WebView are used.
            post(new Runnable() {
                @Override
                public void run() {
                    BaseJsHandler handler = handlers.get(handlerName);
                    // Unknown handler names are dropped, and the page then never gets a response
                    // for that callback id.
                    if (handler == null) {
                        return;
                    }
                    JSONObject json;
                    try {
                        // Null, empty or malformed data all become an empty object, so a handler
                        // always receives a non-null JSONObject.
                        json = new JSONObject(data == null || data.isEmpty() ? "{}" : data);
                    } catch (Exception e) {
                        json = new JSONObject();
                    }
                    handler.handle(json, new CallBackFunction() {
                        @Override
                        public void onCallBack(String result) {
                            respond(callbackId, result);
                        }
                    });
                }
            });
        }
    }
}
