/*
 * Recognises promotion URLs that ask for preloading or that point at an activity page, starts the
 * preload, fires a marked-up request for such URLs, and reports an operate event built from two
 * URLs. The marker text "preloading=1" is the shared rule: preloadIfNeeded and isPreloadUrl test
 * for it, and sendPreloadRequest rewrites it. Failures are printed rather than thrown. Each method
 * first yields to a patch registered through changeQuickRedirect.
 */
package com.bravavik.android.view.util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.bravavik.android.base.okgo.OkGo;
import com.bravavik.android.base.okgo.callback.StringCallback;
import com.bravavik.android.base.okgo.model.Response;
import com.bravavik.android.base.util.CommonUtils;
import com.bravavik.android.base.util.LogReporter;
import com.bravavik.android.view.FoxBrowserLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * desc：预加载工具类
 */
public class PreloadUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void preloadIfNeeded(String source, String url, int type) {
        if (PatchProxy.proxy(new Object[]{source, url, new Integer(type)}, null, changeQuickRedirect, true, 2499, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only URLs that contain the exact text "preloading=1" are handed to FoxBrowserLayout;
        // URLs that CommonUtils.isEmpty rejects are dropped here.
        if (CommonUtils.isEmpty(url) || !url.contains("preloading=1")) {
            return;
        }
        FoxBrowserLayout.preLoadUrl(url, source, type);
    }

    /**
     * 是否是活动地址
     */
    public static boolean isActivityUrl(String url) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 2501, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        try {
            if (CommonUtils.isEmpty(url)) {
                return false;
            }
            try {
                // Decoding first lets an encoded form such as "activity%2Findex%3F" match; if
                // decoding fails, the raw URL is tested instead.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (Exception e) {
            }
            return url.contains("activity/index?");
        } catch (Exception e2) {
            ThrowableExtension.printStackTrace(e2);
            return false;
        }
    }

    /**
     * 是否是预加载地址
     */
    public static boolean isPreloadUrl(String url) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 2502, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        try {
            return !CommonUtils.isEmpty(url) && url.contains("preloading=1");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return false;
        }
    }

    public static void sendPreloadRequest(String url, String extra) {
        if (PatchProxy.proxy(new Object[]{url, extra}, null, changeQuickRedirect, true, 2503, new Class[]{String.class, String.class}, Void.TYPE).isSupported || CommonUtils.isEmpty(url)) {
            return;
        }
        try {
            OkGo.get(url.replace("preloading=1", "preloading=1&actloading=1")).execute(new StringCallback() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Response<String> response) {
                }
            });
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public static void reportOperate(String sourceUrl, String targetUrl) {
        if (PatchProxy.proxy(new Object[]{sourceUrl, targetUrl}, null, changeQuickRedirect, true, 2504, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            String actId = CommonUtils.getParameter(sourceUrl, "actId");
            String actMd = CommonUtils.getParameter(sourceUrl, "actMd");
            String decode = URLDecoder.decode(targetUrl, "UTF-8");
            // The query keeps its leading "?". If the decoded target has no "?", indexOf returns
            // -1, substring throws, and the catch below drops the report.
            String query = decode.substring(decode.indexOf("?"), decode.length());
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("operateType", "4");
            // This is a plain substring test on the query, so the source's actId is added only
            // when the target does not already contain that text; actMd below follows the same
            // rule.
            if (!query.contains("actId")) {
                hashMap.put("actId", actId);
            }
            if (!query.contains("actMd")) {
                hashMap.put("actMd", actMd);
            }
            // The map holds operateType "4" plus any ids the target lacks, and it is sent together
            // with the target's query through reporter 0.
            LogReporter.of(0).sendWithQuery(hashMap, query);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
