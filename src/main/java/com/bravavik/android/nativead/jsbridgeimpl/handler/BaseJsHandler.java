/*
 * Defines the shared base for handlers that answer calls made from page scripts through the bridge
 * web view. Each subclass names its action through getActionName and does its work in handle,
 * which receives parsed JSON data and an optional reply function. The base holds the web view and
 * H5CallBack that handlers share, and dispatch passes a named call with its data to the web view's
 * callHandler.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handler;

import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseJsHandler是各个Html calling to java 的基类
 */

public abstract class BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String tag;
    protected BaseJsBridgeWebView webView;
    protected H5CallBack callBack;

    public BaseJsHandler(BaseJsBridgeWebView webView, H5CallBack callBack) {
        this.webView = webView;
        this.callBack = callBack;
        // The tag is the runtime subclass's simple name, so log lines from a subclass such as
        // GetInfoHandler carry that name rather than BaseJsHandler.
        this.tag = this.getClass().getSimpleName();
    }

    public void dispatch(String handlerName, String data) {
        // When PatchProxy reports the call as supported, the method returns at once and the body
        // below does not run.
        if (PatchProxy.proxy(new Object[]{handlerName, data}, this, changeQuickRedirect, false, 1861, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Parsing only validates that the data is JSON before it is sent
            JSONObject jsonData = new JSONObject(data);
            // A null web view makes dispatch a silent no-op even for valid JSON. Invalid JSON
            // never reaches this check, because the JSONException jumps to the catch, which only
            // prints the trace.
            if (webView != null) {
                webView.callHandler(handlerName, data, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public abstract String getActionName();

    public abstract void handle(JSONObject data, CallBackFunction function);
}
