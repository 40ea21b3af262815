/*
 * Sends tracking reports for a response item. Exposure or click URLs taken from the response data
 * are requested with extra query parameters, and logs go through a LogReporter chosen by type.
 * reportByLogType and reportResponse share one path: they pick the URL by logType, skip when it is
 * empty, and fire a GET whose reply is ignored; reportResponse also routes onError through a patch
 * check before the default handling. The three send methods add the optional parameter map to a
 * reporter and send it, with or without a log bean. Every failure is printed, not thrown.
 */
package com.bravavik.android.view.util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.bravavik.android.base.data.FoxBaseSdkDsmLogRspBean;
import com.bravavik.android.base.okgo.OkGo;
import com.bravavik.android.base.okgo.callback.StringCallback;
import com.bravavik.android.base.okgo.model.Response;
import com.bravavik.android.base.util.CommonUtils;
import com.bravavik.android.base.util.FoxBaseLogUtils;
import com.bravavik.android.base.util.LogReporter;
import com.bravavik.android.view.bean.FoxResponseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 上报辅助类
 */
public class ReportUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param logType 0:展示上报 1:点击上报
     */
    public static void reportByLogType(final int type, final int logType, FoxResponseBean.DataBean dataBean, Map<String, String> map) {
        // A null dataBean sends nothing, just as when a patch handles the call.
        if (PatchProxy.proxy(new Object[]{new Integer(type), new Integer(logType), dataBean, map}, null, changeQuickRedirect, true, 2505, new Class[]{Integer.TYPE, Integer.TYPE, FoxResponseBean.DataBean.class, Map.class}, Void.TYPE).isSupported || dataBean == null) {
            return;
        }
        try {
            String str = "";
            // logType 0 picks the exposure URL and 1 picks the click URL. Any other value leaves
            // the empty string, so the check below returns without a request.
            if (logType == 0) {
                str = dataBean.getReportExposureUrl();
            } else if (logType == 1) {
                str = dataBean.getReportClickUrl();
            }
            if (CommonUtils.isEmpty(str)) {
                return;
            }
            FoxBaseLogUtils.d("FoxViewMaidianUtils——>doResponse——>logType:" + logType + "——>url:" + str);
            // The map's entries become request parameters, and the reply body is discarded.
            OkGo.get(str).params(map, new boolean[0]).execute(new StringCallback() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Response<String> response) {
                }
            });
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public static void reportResponse(int logType, FoxResponseBean.DataBean dataBean, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{new Integer(logType), dataBean, map}, null, changeQuickRedirect, true, 2506, new Class[]{Integer.TYPE, FoxResponseBean.DataBean.class, Map.class}, Void.TYPE).isSupported || dataBean == null) {
            return;
        }
        try {
            String str = "";
            if (logType == 0) {
                str = dataBean.getReportExposureUrl();
            } else if (logType == 1) {
                str = dataBean.getReportClickUrl();
            }
            if (CommonUtils.isEmpty(str)) {
                return;
            }
            FoxBaseLogUtils.d("FoxViewMaidianUtils——>doResponse——>logType:" + logType + "——>url:" + str);
            OkGo.get(str).params(map, new boolean[0]).execute(new StringCallback() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onError(Response<String> response) {
                    // A patch may replace the error handling; otherwise the default StringCallback
                    // error path runs.
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2510, new Class[]{Response.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<String> response) {
                }
            });
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public static void sendDsmLog(int type, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), map}, null, changeQuickRedirect, true, 2507, new Class[]{Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            LogReporter reporter = LogReporter.of(type);
            // A null map is skipped, so no caller parameters are added before sending.
            if (map != null) {
                reporter.addParams(map);
            }
            // Casting null selects the send overload that takes a FoxBaseSdkDsmLogRspBean, so no
            // bean is attached.
            reporter.send((FoxBaseSdkDsmLogRspBean) null);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public static void sendDsmLogWithBean(int type, Map<String, String> map, FoxBaseSdkDsmLogRspBean foxSdkDsmLogRspBean) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), map, foxSdkDsmLogRspBean}, null, changeQuickRedirect, true, 2508, new Class[]{Integer.TYPE, Map.class, FoxBaseSdkDsmLogRspBean.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            LogReporter reporter = LogReporter.of(type);
            if (map != null) {
                reporter.addParams(map);
            }
            // The given bean is passed through as it is, null included, after the parameters are
            // added.
            reporter.send(foxSdkDsmLogRspBean);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public static void sendDsmLogSimple(int type, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), map}, null, changeQuickRedirect, true, 2509, new Class[]{Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            LogReporter reporter = LogReporter.of(type);
            if (map != null) {
                reporter.addParams(map);
            }
            // Follows the same steps as sendDsmLog: parameters if any, then a send with no bean.
            reporter.send((FoxBaseSdkDsmLogRspBean) null);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
