/*
 * Fluent builder for one log report: create with a type, put string parameters in insertion order,
 * then report hands the log bean's parameters and then these to LogReporter and sends.
 */
package com.bravavik.android.base.util;

import com.bravavik.android.base.data.FoxBaseSdkDsmLogRspBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 逐项填参数的埋点上报
 */
public class DsmReporter {
    private final int type;
    private final Map<String, String> params = new LinkedHashMap<>();

    private DsmReporter(int type) {
        this.type = type;
    }

    public static DsmReporter create(int type) {
        return new DsmReporter(type);
    }

    public DsmReporter put(String key, String value) {
        // A repeated key keeps its first position but takes the latest value.
        params.put(key, value);
        return this;
    }

    public void report(FoxBaseSdkDsmLogRspBean bean) {
        LogReporter.of(type).addParams(bean).addParams(params).send(null);
    }
}
