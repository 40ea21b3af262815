/*
 * Builds one shared HTTP stack: an OkHttp client carrying the interceptors from Interceptors and
 * retrying on connection failure, plus a Retrofit instance over it that converts with FastJson,
 * adapts calls to RxJava and yields the ClientApi proxy. getInstance creates it lazily and the
 * getters hand out its parts; a static GET helper goes through OkHttpUtils.
 */
package com.teldeza.sykq.utils.network;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 客户端数据管理服务
 */
public class HttpManager {

    private OkHttpClient okHttpClient;

    private Retrofit retrofit;

    private static HttpManager httpService;

    /**
     * Static, yet assigned only in the constructor, so it stays null until getInstance has run.
     */
    private static ClientApi clientApi;

    public static HttpManager getInstance() {
        if (httpService == null) {
            // The second null check inside the lock keeps two threads that both saw null from each
            // building a manager.
            synchronized (HttpManager.class) {
                if (httpService == null) {
                    httpService = new HttpManager();
                }
            }
        }
        return httpService;
    }

    private HttpManager() {

        Interceptors interceptors = new Interceptors();
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        //interceptor
        for (Interceptor interceptor : interceptors.getInterceptors()) {
            // Interceptors are added in list order, so each request passes them in that order.
            builder.addInterceptor(interceptor);
        }

        //构建okhttpclient
        okHttpClient = builder.
                retryOnConnectionFailure(true)
                .build();

        //Retrofit Api
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("sykq.server", "https://server.example/sharks/"))
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) // RxJava
                .client(okHttpClient)
                .build();

        clientApi = retrofit.create(ClientApi.class);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public ClientApi getApi() {
        return clientApi;
    }

    /**
     * Unlike getInstance, this never creates the manager and returns null before the first
     * getInstance call.
     */
    public static HttpManager getHttpService() {
        return httpService;
    }

    /**
     * 对指定地址发起 GET 请求
     *
     * @param url
     * @param callback
     */
    public static void requestCheckGoodsId(String url, Callback<String> callback) {
        // The response is handed to the given callback.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(callback);
    }
}
