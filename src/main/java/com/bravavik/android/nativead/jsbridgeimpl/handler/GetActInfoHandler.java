/*
 * Answers the getActInfo action with four of the ad's URLs: activity, click report, exposure
 * report and image. Each URL is passed through UrlUtils.encode and the result is serialized to
 * JSON by GsonUtils2 for the page's reply function. The Ad is supplied at construction, separate
 * from the shared web view and H5CallBack, and is only read here.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handler;

import android.util.Log;

import com.bravavik.android.base.util.CommonUtils;
import com.bravavik.android.base.util.UrlUtils;
import com.bravavik.android.nativead.Ad;
import com.bravavik.android.nativead.bean.AdResponseBean;
import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;
import com.bravavik.android.view.util.GsonUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class GetActInfoHandler extends BaseJsHandler{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of the URLs sent back; when it or its data is null, the reply is an empty string.
     */
    private Ad ad;

    public GetActInfoHandler(Ad ad,BaseJsBridgeWebView webView,H5CallBack callBack) {
        super(webView,callBack);
        this.ad=ad;
    }

    @Override
    public void handle(JSONObject data, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{data, function}, this, changeQuickRedirect, false, 1863, new Class[]{JSONObject.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.v(tag,"====callBack======="+function);
        // Without a reply function only the log line runs, because the handler's only output goes
        // through function.
        if (function!=null){

            if (ad!=null&&ad.getData()!=null){
                // A new DataBean is built rather than sending the ad's own, so only the four URL
                // fields below can be set on it.
                AdResponseBean.DataBean infoDataBean=new AdResponseBean.DataBean();
                // URLs that CommonUtils.isEmpty reports as empty are skipped, leaving that field
                // unset on the new bean; the other three fields follow the same rule.
                if (!CommonUtils.isEmpty(ad.getData().getActivityUrl()))
                    infoDataBean.setActivityUrl(UrlUtils.encode(ad.getData().getActivityUrl()));
                if (!CommonUtils.isEmpty(ad.getData().getReportClickUrl()))
                    infoDataBean.setReportClickUrl(UrlUtils.encode(ad.getData().getReportClickUrl()));
                if (!CommonUtils.isEmpty(ad.getData().getReportExposureUrl()))
                    infoDataBean.setReportExposureUrl(UrlUtils.encode(ad.getData().getReportExposureUrl()));
                if (!CommonUtils.isEmpty(ad.getData().getImageUrl()))
                    infoDataBean.setImageUrl(UrlUtils.encode(ad.getData().getImageUrl()));
                function.onCallBack(GsonUtils2.toJson(infoDataBean));
            }else {
                // A missing ad or ad data still gets a reply, so the page's callback fires with an
                // empty string instead of JSON.
                function.onCallBack("");
            }
        }
    }

    @Override
    public String getActionName() {
        return "getActInfo";
    }
}
