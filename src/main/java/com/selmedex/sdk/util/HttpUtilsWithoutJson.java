/*
 * Sends one GET or POST request with a prebuilt string body and reports the result through an
 * IHttpCallback. getHttpUtil builds an instance and stores it as the singleton that getInstance
 * returns. httpGet or httpPost then hands the URL, body, method, scheme and callback to an
 * HttpTask2, which runs on AsyncTask's thread pool.
 */
package com.selmedex.sdk.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.selmedex.sdk.common.listener.IHttpCallback;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtilsWithoutJson {
	
	private static final String TAG = SDKHttpUtils.class.getSimpleName();

	/**
	 * This field is static, so all instances share it, and each httpGet or httpPost call
	 * overwrites it just before the task is built.
	 */
	private static HTTP_TYPE mType = HTTP_TYPE.GET;
	
	private static PROTOCOL_TYPE mProtocolType = PROTOCOL_TYPE.HTTP;
	
	private String mStringParams;
	
	private String mUrl;
	
	public Context mActivity;
	
	public IHttpCallback mCallback;
	
	public enum HTTP_TYPE {
		GET,
		POST,
	}
	
	public enum PROTOCOL_TYPE {
		HTTP,
		HTTPS,
	}
	
	public static HttpUtilsWithoutJson mHttpUtil;
	
	/**
	 * Returns null until getHttpUtil has been called.
	 */
	public static HttpUtilsWithoutJson getInstance(){
		if (mHttpUtil != null) {
			return mHttpUtil;
		}
		else
		{
			Log.d(TAG, "please new HttpUtil first!");
			return null;
		}
	}
	
	public static void deleteHttpUtil() {
		if (mHttpUtil != null) {
			mHttpUtil = null;
		}
	}
	
	public static HttpUtilsWithoutJson getHttpUtil(String url, String params, Context con, IHttpCallback callback) {
		mHttpUtil = new HttpUtilsWithoutJson(url, params, con, callback);
		return mHttpUtil;
	}

	
	private HttpUtilsWithoutJson(String url, String params, Context con, IHttpCallback callback) {
		mActivity = con;
		mUrl = url;
		mCallback = callback;
	    mStringParams = params;
	    
	    try {
	    	URL u = new URL(url);
			
	    	// Any other scheme, or a malformed URL, leaves the static scheme at its last value,
	    	// for example HTTPS from an earlier URL.
	    	if (u.getProtocol().toLowerCase().equals("https")) {
	    		mProtocolType = PROTOCOL_TYPE.HTTPS;
			}
	    	else if (u.getProtocol().toLowerCase().equals("http")) {
	    		mProtocolType = PROTOCOL_TYPE.HTTP;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	    
   	    // These checks only log, so the instance is still built with the null field.
   	    if (mActivity == null) {
			Log.e(TAG, "activity is null");
			return;
		}
		
		if (mCallback == null) {
			Log.e(TAG, "callback is null");
			return;
		}

	}
	
	public void httpGet() {
		mType = HTTP_TYPE.GET;
		httpAccess();
	}

	public void httpPost() {
		mType = HTTP_TYPE.POST;
		httpAccess();
	}
	
	private void httpAccess() {
	   try {
	    	HttpTask2 ht2 = new HttpTask2(mCallback, mType, mProtocolType, mStringParams);
	    	//建立一个http请求
		    ht2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mUrl);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
