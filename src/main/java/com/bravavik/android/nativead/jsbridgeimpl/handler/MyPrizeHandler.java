/*
 * Passes the myPrize action, with the web view's type and the page's data, on to
 * H5CallBack.myPrize without sending any reply to the page.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handler;

import android.util.Log;

import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class MyPrizeHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MyPrizeHandler(BaseJsBridgeWebView webView, H5CallBack callBack) {
        super(webView, callBack);
    }

    @Override
    public void handle(JSONObject data, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{data, function}, this, changeQuickRedirect, false, 1870, new Class[]{JSONObject.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.v(tag, "====callBack=======");
        // Without an H5CallBack the call is only logged. webView is read without a check, so it
        // must be set whenever callBack is.
        if (callBack != null) {
            callBack.myPrize(webView.getWebViewType(), data);
        }
    }

    @Override
    public String getActionName() {
        return "myPrize";
    }
}
