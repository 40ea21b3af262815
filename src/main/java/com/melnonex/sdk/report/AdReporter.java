/*
 * Builds a GET request for one ad event and sends it asynchronously with OkHttp. The query carries
 * the app key and user data from BDManager, the package name, the placement, event, ad type and
 * code, and a millisecond timestamp. The outcome is only logged, and nothing is returned to the
 * caller.
 */
package com.melnonex.sdk.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melnonex.sdk.manager.BDAdvanceConfig;
import com.melnonex.sdk.manager.BDManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 广告事件上报（event 5 展示 / 6 点击 / 7 播完；adType 1 信息流 / 2 模板 / 3 视频信息流 / 4 自渲染）。
 * 上报地址取系统属性 melnonex.report.url，未设置时只打日志。
 */
public class AdReporter {
    private static final String TAG = "AdReporter";
    private static final AdReporter instance = new AdReporter();
    private OkHttpClient client;

    public static AdReporter getInstance() {
        return instance;
    }

    public void report(Context context, int event, int adType, String placementId, int code) {
        if (BDAdvanceConfig.getInstance().isDebug()) {
            Log.d(TAG, "event=" + event + " adType=" + adType + " placementId=" + placementId + " code=" + code);
        }
        // String.valueOf turns a missing property into the text "null", which HttpUrl.parse
        // rejects, so an unset or malformed address yields null here.
        HttpUrl base = HttpUrl.parse(String.valueOf(System.getProperty("melnonex.report.url")));
        if (base == null) {
            // Without a usable address the report stops here, and only the debug log line above
            // was written.
            return;
        }
        BDManager manager = BDManager.getStance();
        // Empty user data is sent as an empty value, and a null context sends an empty bundle.
        HttpUrl url = base.newBuilder()
                .addQueryParameter("appkey", manager.getAppKey())
                .addQueryParameter("user", TextUtils.isEmpty(manager.getUserData()) ? "" : manager.getUserData())
                .addQueryParameter("bundle", context == null ? "" : context.getPackageName())
                .addQueryParameter("posid", placementId)
                .addQueryParameter("event", String.valueOf(event))
                .addQueryParameter("adtype", String.valueOf(adType))
                .addQueryParameter("code", String.valueOf(code))
                .addQueryParameter("t", String.valueOf(System.currentTimeMillis()))
                .build();
        // Created on the first report that gets past the address check, then reused for later
        // reports.
        if (client == null) {
            client = new OkHttpClient();
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "report failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed without being read so the connection is released.
                response.close();
            }
        });
    }
}
