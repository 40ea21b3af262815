/*
 * Forwards the jumpToLand action to H5CallBack.jump2Land along with the web view's type and the
 * page's data, leaving the navigation itself to the callback.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handler;

import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class JumpToLandHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public JumpToLandHandler(BaseJsBridgeWebView webView, H5CallBack callBack) {
        super(webView, callBack);
    }

    @Override
    public void handle(JSONObject data, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{data, function}, this, changeQuickRedirect, false, 1867, new Class[]{JSONObject.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reply function is never called here, and with no H5CallBack the call is dropped.
        // webView is dereferenced without a check, so it must be non-null whenever callBack is
        // set.
        if (callBack != null) {
            callBack.jump2Land(webView.getWebViewType(), data);
        }
    }

    @Override
    public String getActionName() {
        return  "jumpToLand";
    }
}
