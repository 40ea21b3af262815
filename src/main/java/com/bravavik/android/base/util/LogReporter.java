/*
 * Builds a tracking log request: of seeds a "type" parameter, addParams merges in more, and send
 * or sendWithQuery issues a GET to the log URL. The callback overrides nothing, so the result is
 * not acted on.
 */
package com.bravavik.android.base.util;

import com.bravavik.android.base.config.FoxBaseUrl;
import com.bravavik.android.base.okgo.OkGo;
import com.bravavik.android.base.okgo.callback.StringCallback;
import com.bravavik.android.base.data.FoxBaseSdkDsmLogRspBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 埋点日志上报
 */
public class LogReporter {
    private final Map<String, String> params = new LinkedHashMap<>();

    public static LogReporter of(int type) {
        LogReporter reporter = new LogReporter();
        reporter.params.put("type", String.valueOf(type));
        return reporter;
    }

    public LogReporter addParams(Map<String, String> map) {
        if (map != null) {
            // Later keys overwrite earlier ones, "type" included.
            params.putAll(map);
        }
        return this;
    }

    public void send(FoxBaseSdkDsmLogRspBean bean) {
        sendWithQuery(bean, "");
    }

    // query 为 "?a=1&b=2" 形式，原样接在日志地址后
    public void sendWithQuery(Map<String, String> map, String query) {
        addParams(map);
        // Example: of(3).sendWithQuery(map with k=v, "?a=1") requests base +
        // "log/dsm?a=1&type=3&k=v"; parameters merged here stay in this reporter for any later
        // send.
        OkGo.get(FoxBaseUrl.logUrl() + (query != null ? query : "")).params(params).execute(new StringCallback() {
        });
    }
}
