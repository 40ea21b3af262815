/*
 * Handles the beforeModalShow action by reading a type field from the page's data and setting the
 * two H5CallBack display flags so that exactly one of them is true.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handler;

import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class BeforeModalShowHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BeforeModalShowHandler(BaseJsBridgeWebView webView, H5CallBack callBack) {
        super(webView, callBack);
    }

    @Override
    public void handle(JSONObject data, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{data, function}, this, changeQuickRedirect, false, 1871, new Class[]{JSONObject.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no H5CallBack nothing happens, and this handler never calls the reply function.
        if (callBack != null) {
            try {
                // getString throws when type is absent; the catch then leaves both flags as they
                // were.
                String type = data.getString("type");
                // Matching is case-sensitive, so a type of "Modal" or any other value leaves both
                // flags unchanged.
                if (type.equals("modal")) {
                    // Each branch sets both flags, so after a matched call the two are never true
                    // together.
                    callBack.setRewardShow(true);
                    callBack.setLandPageShow(false);
                } else if (type.equals("landpage")) {
                    callBack.setLandPageShow(true);
                    callBack.setRewardShow(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getActionName() {
        return "beforeModalShow";
    }
}
