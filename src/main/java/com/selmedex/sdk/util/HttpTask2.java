/*
 * Runs one HTTP or HTTPS request off the main thread and hands the response body to a callback.
 * The constructor fixes the method, the protocol and the POST body, and execute supplies the URL.
 * doInBackground opens and configures the connection, writes the body for POST, and reads the body
 * only on status 200. onPostExecute then passes the result to the callback on the UI thread: the
 * body text, an empty string on a failure or a non-200 status, or null when no URL was given.
 */
package com.selmedex.sdk.util;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.util.Log;

import com.selmedex.sdk.common.listener.IHttpCallback;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

@SuppressLint("NewApi")
class HttpTask2 extends AsyncTask<String, Void, String> {
	static TrustManager[] xtmArray = new MyTmArray2[] { new MyTmArray2() };

	static HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

	private IHttpCallback mIHttpCallback = null;

	/**
	 * Both defaults are overwritten by the constructor.
	 */
	private HttpUtilsWithoutJson.HTTP_TYPE mType = HttpUtilsWithoutJson.HTTP_TYPE.GET;

	private HttpUtilsWithoutJson.PROTOCOL_TYPE mProtocolType = HttpUtilsWithoutJson.PROTOCOL_TYPE.HTTP;

	private String mParams = "";

	/**
	 * Both timeouts are in milliseconds, so the request gives up after 15 seconds of connecting or
	 * 15 seconds of waiting for data.
	 */
	private final int CONNECTION_TIMEOUT = 15000;
	private final int READ_TIMEOUT = 15000;

	public HttpTask2(IHttpCallback callback, HttpUtilsWithoutJson.HTTP_TYPE type,
			HttpUtilsWithoutJson.PROTOCOL_TYPE pType, String stringParam) {

		mIHttpCallback = callback;
		mType = type;
		mParams = stringParam;
		mProtocolType = pType;
	}

	/**
	 * Builds a TLS context with the platform's default key and trust managers and makes its socket
	 * factory the process-wide default. It runs before each HTTPS connection is opened, so that
	 * connection picks it up. A failure here is only printed.
	 */
	private static void trustAllHosts() {
		try {
			
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, null, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected String doInBackground(String... url) {
		HttpURLConnection urlConnection = null;
		URL ur = null;
		String serverOutput = "";

		// Only url[0] is used, and any further arguments are ignored.
		if (url == null || url.length == 0)
			return null;

		try {
			ur = new URL(url[0]);//url[0]是一个HTTP网址
			Log.e("ok", "url to server: "+ur);

			switch (mProtocolType) {
			case HTTP:
				urlConnection = (HttpURLConnection) ur.openConnection();
				break;
			case HTTPS:
				trustAllHosts();
				HttpsURLConnection http = (HttpsURLConnection) ur.openConnection();
				http.setHostnameVerifier(DEFAULT_VERIFIER);
				urlConnection = http;
				break;
			default:
				break;
			}

			urlConnection.setConnectTimeout(CONNECTION_TIMEOUT);
			urlConnection.setReadTimeout(READ_TIMEOUT);
			urlConnection.setUseCaches(false);
			urlConnection.setInstanceFollowRedirects(true);

			switch (mType) {
			case GET:

				urlConnection.setRequestMethod("GET");
				break;

			case POST:

				urlConnection.setRequestMethod("POST");

				urlConnection.setDoOutput(true);

				// For POST the body has to be written before getResponseCode, because
				// getOutputStream itself opens the connection and sends the request headers.
				DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());

				// The body is sent as UTF-8 bytes, and no Content-Type header is set here.
				wr.write(mParams.getBytes("utf-8"));

				wr.flush();

				wr.close();

				break;

			default:
				break;
			}

			urlConnection.connect();//联网
			// Any other status, including other 2xx codes, leaves serverOutput empty.
			if (urlConnection.getResponseCode() == 200) {//返回200说明联网成功
				InputStream in = null;
				in = urlConnection.getInputStream();//取得返回结果

				InputStreamReader is = new InputStreamReader(in);//转换为输入流
				BufferedReader br = new BufferedReader(is);

				String read;
				// readLine strips line terminators, so each line gets "\n" added back. For
				// example, a body "a\r\nb" becomes "a\nb\n". The reader decodes with the platform
				// default charset.
				while ((read = br.readLine()) != null) {
					serverOutput = serverOutput + read + "\n";
				}

				in.close();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on both success and failure, so the connection is released either way.
			if (urlConnection != null)
				urlConnection.disconnect();
		}

		return serverOutput;

	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The callback is not checked for null when the task is constructed.
		mIHttpCallback.onResponse(result);
	}

}
