/*
 * Handles modalShow by passing the web view's type and the page's data to H5CallBack.modalShow,
 * then replying to the page with the fixed string close.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handler;

import android.util.Log;

import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ModalShowHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ModalShowHandler(BaseJsBridgeWebView webView, H5CallBack callBack) {
        super(webView, callBack);
    }

    @Override
    public void handle(JSONObject data, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{data, function}, this, changeQuickRedirect, false, 1869, new Class[]{JSONObject.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.v(tag, "====callBack======= MoadlShowJsBridgeHandler");
        if (callBack != null) {
            // getWebViewType is called on webView without a check, so webView must be non-null
            // whenever callBack is set.
            callBack.modalShow(webView.getWebViewType(), data);
        }

        // The reply is sent after modalShow returns, and also when callBack is null; its text is
        // close in every case.
        if (function != null) {
            function.onCallBack("close");
        }
    }

    @Override
    public String getActionName() {
        return "modalShow";
    }
}
