package com.bravavik.android.base.data;

import java.util.HashMap;

/**
 * 广告返回的埋点参数，上报日志时带上
 */
public class FoxBaseSdkDsmLogRspBean extends HashMap<String, String> {
}
