/*
 * Builds the full set of bridge handlers for one ad, giving each handler the web view and
 * H5CallBack captured in the constructor. Only GetActInfoHandler receives the Ad; the others work
 * from the data the page sends. Each call returns a new list of nine new handler instances, so no
 * handler is shared between calls.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handler;

import com.bravavik.android.nativead.Ad;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class JsHandlerRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseJsBridgeWebView webView;
    private H5CallBack callBack;

    public JsHandlerRegistry(BaseJsBridgeWebView webView, H5CallBack callBack) {
        this.webView = webView;
        this.callBack = callBack;
    }

    public List<BaseJsHandler> createHandlers(Ad ad) {
        // If PatchProxy reports supported, its result replaces the list built below; the unchecked
        // cast relies on that result being a list of handlers.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 1866, new Class[]{Ad.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<BaseJsHandler> baseJsHandlers = new ArrayList<>();

        // A null ad is passed through unchanged, and GetActInfoHandler then replies to the page
        // with an empty string.
        baseJsHandlers.add(new GetActInfoHandler(ad, webView, callBack));
        baseJsHandlers.add(new ModalCloseHandler(webView, callBack));
        baseJsHandlers.add(new ModalShowHandler(webView, callBack));
        baseJsHandlers.add(new JumpToLandHandler(webView, callBack));
        baseJsHandlers.add(new GetInfoHandler(webView, callBack));
        baseJsHandlers.add(new MyPrizeHandler(webView, callBack));
        baseJsHandlers.add(new ChangeActivityHandler(webView, callBack));
        baseJsHandlers.add(new InitRewardWebViewHandler(webView, callBack));
        baseJsHandlers.add(new BeforeModalShowHandler(webView, callBack));
        return baseJsHandlers;
    }
}
