/*
 * Sends an HTTP GET or POST carrying a caller-supplied string, either asynchronously or
 * synchronously. The async path hands an HttpTask to the activity's UI thread and reports through
 * the callback. The sync path returns the response body. Callers build an instance with
 * getHttpUtil, which also stores it for getInstance, or with the public constructor. They then
 * call httpGet, httpPost or httpPost_Tongbu. The constructors set the shared protocol type from
 * the URL scheme, and each request method sets the shared request type before dispatching.
 */
package com.selmedex.sdk.util;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.selmedex.sdk.common.listener.IHttpCallback;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 封装一些HTTP操作代码
 *
 */
public class SDKHttpUtils {

    private static final String TAG = "SDKHttpUtils";

    public enum HTTP_TYPE {
        GET,
        POST
    }

    public enum PROTOCOL_TYPE{
        HTTP,
        HTTPS
    }

    /**
     * Static, so shared by all instances; each request method assigns it right before use.
     */
    private static HTTP_TYPE mType = HTTP_TYPE.GET;

    /**
     * Static and shared; each constructor updates it from the URL scheme, while a malformed URL or
     * another scheme such as ftp leaves the previous value.
     */
    private static PROTOCOL_TYPE mProtocolType = PROTOCOL_TYPE.HTTP;

    public Activity mActivity;

    public IHttpCallback mCallback;

    private String mUrl;
    private String mStringParams;


    /**
     * Set only by getHttpUtil; instances built with the public constructor are not stored here.
     */
    public static SDKHttpUtils mHttpUtil = null;


    /**
     * Returns null until getHttpUtil has run, or after deleteHttpUtil.
     */
    public static SDKHttpUtils getInstance() {
        if (mHttpUtil != null) {
            return mHttpUtil;
        } else {
            Log.d(TAG, "please new HttpUtil first!");
            return null;
        }
    }

    public static void deleteHttpUtil() {
        if (mHttpUtil != null) {
            mHttpUtil = null;
        }
    }

    /**
     * Each call replaces the stored instance with a new one.
     */
    public static SDKHttpUtils getHttpUtil(String url, String json_params, Activity activity, IHttpCallback callback) {

        mHttpUtil = new SDKHttpUtils(url,json_params,activity, callback);
        return mHttpUtil;
    }


    private SDKHttpUtils(String url, String json_params, Activity activity, IHttpCallback callback) {
        mActivity = activity;
        mUrl = url;
        mCallback = callback;
        mStringParams = json_params;
        try {
            URL  u = new URL(mUrl);
            if(u.getProtocol().toLowerCase().equals("https")){
                mProtocolType = PROTOCOL_TYPE.HTTPS;
            }else if(u.getProtocol().toLowerCase().equals("http")){
                mProtocolType = PROTOCOL_TYPE.HTTP;
            }
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
        // These null checks only log; the instance is still built and returned to getHttpUtil.
        if (mActivity == null) {
            Log.e(TAG, "activity is null");
            return;
        }

        if (mCallback == null) {
            Log.e(TAG, "callback is null");
            return;
        }
    }

    /**
     * 不带有回调机制的构造方法
     */
    public SDKHttpUtils(final String url, final String json_params, final Activity activity) {
        // The callback field stays null here and is passed to HttpTask as null.
        mActivity = activity;
        mUrl = url;
        mStringParams = json_params;
        try {
            URL  u = new URL(mUrl);
            if(u.getProtocol().toLowerCase().equals("https")){
                mProtocolType = PROTOCOL_TYPE.HTTPS;
            }else if(u.getProtocol().toLowerCase().equals("http")){
                mProtocolType = PROTOCOL_TYPE.HTTP;
            }
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }

        if (mActivity == null) {
            Log.e(TAG, "activity is null");
            return;
        }
    }

    public void httpGet() {
        mType = HTTP_TYPE.GET;

        if(mUrl.contains("?")){
            // url以"?"结尾时才直接拼接参数
            if (mUrl.substring(mUrl.length() -1).equals("?")){
                mUrl += mStringParams;
            }
        }else{// url不带"?"
            mUrl += "?" + mStringParams;

        }
        httpAccess();
    }

    public void httpPost() {
        mType = HTTP_TYPE.POST;
        httpAccess();
    }

    private void httpAccess() {

        try {
            // The AsyncTask is created and started on the main thread; THREAD_POOL_EXECUTOR lets
            // several requests run in parallel instead of one after another.
            mActivity.runOnUiThread(()->{
                HttpTask task = new HttpTask(mActivity, mCallback, mType, mProtocolType, mStringParams);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mUrl);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the calling thread on network I/O, so it must not run on Android's main thread.
     */
    public String httpPost_Tongbu(){
        mType = HTTP_TYPE.POST;
        return httpAccess_Tongbu();
    }

    private String httpAccess_Tongbu() {
        // Stays "" when the status is not 200 or any exception is caught.
        String return_str = "";
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(mUrl);
            Log.d("ok","url to server: "+url);
            // For an https URL, openConnection returns an HttpsURLConnection, so one cast serves
            // both cases.
            switch (mProtocolType){
                case HTTP:
                    urlConnection = (HttpURLConnection) url.openConnection();
                    break;
                case HTTPS:
                    urlConnection = (HttpURLConnection) url.openConnection();
                    break;
            }
            When13:{
                // Connect timeout is 2 seconds, read timeout 10 seconds.
                urlConnection.setConnectTimeout(2*1000);
                urlConnection.setReadTimeout(10 * 1000);
                urlConnection.setDoInput(true);
                urlConnection.setUseCaches(false);
                urlConnection.setInstanceFollowRedirects(true);
                urlConnection.setRequestProperty("Charset", "UTF-8");
                urlConnection.setRequestProperty("Content-Type", "application/json");
            }
            switch (mType) {
                case GET:
                    urlConnection.setRequestMethod("GET");
                    break;
                case POST:
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setDoOutput(true);
                    // getOutputStream opens the connection, so the body goes out before connect(),
                    // which then has no further effect; the body is the UTF-8 bytes of
                    // mStringParams.
                    DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                    wr.write(mStringParams.getBytes("utf-8"));
                    wr.flush();
                    wr.close();
                    break;
            }

            urlConnection.connect();
            // Only status 200 is read. Every line gets a trailing "\n", so a body "a\r\nb" comes
            // back as "a\nb\n".
            if((urlConnection.getResponseCode() == urlConnection.HTTP_OK)){
                InputStreamReader isr = new InputStreamReader(urlConnection.getInputStream());
                BufferedReader br = new BufferedReader(isr);
                String inputLine = null;
                while ((inputLine = br.readLine()) != null) {
                    return_str = return_str + inputLine + "\n";
                }
                isr.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Runs on success and after a caught exception, releasing the connection either way.
            if (urlConnection != null) urlConnection.disconnect();
        }
        return return_str;
    }
}
