/*
 * Gives a scheme-less URL an "http:" prefix, leaving null, empty or http-prefixed strings
 * unchanged.
 */
package com.bravavik.android.view.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * desc：处理url工具类
 */
public class UrlUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String addHttpPrefix(String url) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 2494, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return (TextUtils.isEmpty(url) || url.startsWith("http")) ? url : "http:" + url;
    }
}
