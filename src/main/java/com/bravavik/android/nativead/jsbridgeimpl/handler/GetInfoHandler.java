/*
 * Answers the getInfo action with a JSON object holding the SDK version, app name, device
 * manufacturer, model and Android ID, sent as a string to the page's reply function. It reads no
 * request data and does not touch the H5CallBack.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handler;

import android.os.Build;
import android.util.Log;

import com.bravavik.android.base.util.CommonUtils;
import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class GetInfoHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GetInfoHandler(BaseJsBridgeWebView webView, H5CallBack callBack) {
        super(webView, callBack);
    }
    @Override
    public void handle(JSONObject data, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{data, function}, this, changeQuickRedirect, false, 1864, new Class[]{JSONObject.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.v(tag, "====callBack=======");
        // Without a reply function nothing is built or sent.
        if (function != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                // Appending "" makes each value a string, so a null from a helper is sent as the
                // text "null". Passing a raw null to put would instead remove the key.
                jsonObject.put("sdkVersion", CommonUtils.getSdkVersion()+"");
                jsonObject.put("appName", CommonUtils.getAppName()+"");
                jsonObject.put("manufacturer", Build.MANUFACTURER+"");
                jsonObject.put("model", CommonUtils.getModel()+"");
                jsonObject.put("androidId", CommonUtils.getAndroidId()+"");
                // If any put throws, this line is skipped and the page gets no reply at all.
                function.onCallBack(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public String getActionName() {
        return "getInfo";
    }
}
