/*
 * Converts objects to JSON strings and back through one shared Gson created when the class loads.
 * Both methods first defer to PatchProxy.proxy when it reports isSupported.
 */
package com.bravavik.android.view.util;

import com.google.gson.Gson;
import com.bravavik.android.base.util.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @desc Gson工具类
 */
public class GsonUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Gson gson;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static String toJson(Object obj) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 2480, new Class[]{Object.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Gson writes a null obj as the text "null".
        return gson != null ? gson.toJson(obj) : null;
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{json, cls}, null, changeQuickRedirect, true, 2481, new Class[]{String.class, Class.class}, Object.class);
        if (patchProxyResult.isSupported) {
            return (T) patchProxyResult.result;
        }
        // Empty input returns null without calling Gson.
        if (CommonUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson != null ? gson.fromJson(json, cls) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
