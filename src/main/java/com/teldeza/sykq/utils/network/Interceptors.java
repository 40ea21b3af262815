/*
 * Supplies the ordered interceptor list that HttpManager installs on its OkHttp client. The first
 * interceptor reads session and device values from SpUtil on each request and attaches only the
 * non-empty ones as headers. Because it reads them per request, clearing the token and user id at
 * logout drops those headers without rebuilding the client. The second is an
 * HttpLoggingInterceptor at BODY level whose logger keeps only lines that start a JSON object or
 * array.
 */
package com.teldeza.sykq.utils.network;

import android.text.TextUtils;
import android.util.Log;

import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.utils.SpUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class Interceptors {

    /**
     * List order is execution order when HttpManager adds these to its builder.
     */
    private ArrayList<Interceptor> mInterceptors;

    public Interceptors() {

        mInterceptors = new ArrayList<>();

        mInterceptors.add(new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {

                // Builder copies the outgoing request, so the headers added below sit on top of
                // any headers it already has.
                Request.Builder builder = chain.request().newBuilder();

                Log.e("mej", "url===" + chain.request().url().toString());

                //------添加请求头------
                String userId = SpUtil.find("key_user_id");
                String imei = SpUtil.find("imei");
                String token = SpUtil.find("key_token");
                String sign = SpUtil.find("key_sign");
                String channelCode = SpUtil.find("key_channel");
                String versionCode = SpUtil.find("key_version_code");
                String phone = DeviceInfoUtils.getDeviceBrand() + "-" + DeviceInfoUtils.getSystemModel();
                String cityCode = SpUtil.find("key_position_city");
                // TextUtils.isEmpty treats null and "" alike, so missing preferences add no
                // header.
                if (!TextUtils.isEmpty(userId)) {
                    // addHeader appends rather than replaces, so a request that already sets
                    // userId would carry it twice.
                    builder.addHeader("userId", userId);
                }
                Log.d("userId", "url===" + userId);
                if (!TextUtils.isEmpty(imei)) {
                    builder.addHeader("eqptCode", imei);
                }
                if (!TextUtils.isEmpty(sign)) {
                    builder.addHeader("sign", sign);
                }
                if (!TextUtils.isEmpty(token)) {
                    builder.addHeader("appToken", token);
                }
                if (!TextUtils.isEmpty(channelCode)) {
                    builder.addHeader("channel", channelCode);
                    Log.d("channel", "channel===" + channelCode);
                }
                if (!TextUtils.isEmpty(versionCode)) {
                    builder.addHeader("versionCode", versionCode);
                }
                if (!TextUtils.isEmpty(cityCode)) {
                    builder.addHeader("c", cityCode);
                    Log.d("城市", "城市===" + cityCode);
                }

                // The rebuilt request, not the original, continues down the chain to the logger
                // and the network.
                return chain.proceed(builder.build());
            }
        });

        /*
        HttpLoggingInterceptor(HttpLogger logger)
        其中HttpLogger是一个接口，方法是log(String message)，
        接口中不含任何关于具体日志输出的操作，完全交给后期使用者去处理。
         */
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String message) {
                // Required because substring(0, 1) throws on an empty message.
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                String startString = message.substring(0, 1);

                // Example: "--> GET …" is dropped, while a body line such as {"code":0} is logged
                // under tag json.
                if ("{".equals(startString) || "[".equals(startString)) {
                    Log.d("json", "url===" + message);
                }
            }
        });

        //Log等级
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Added after the header interceptor, so logged requests include the injected headers.
        mInterceptors.add(httpLoggingInterceptor);
    }

    /**
     * 获取拦截器
     *
     * @return 返回拦截器列表
     */
    public ArrayList<Interceptor> getInterceptors() {
        // Returns the live list itself; HttpManager iterates it once while building its client.
        return mInterceptors;
    }
}
