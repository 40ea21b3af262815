/*
 * Sends one HTTP GET or POST request on a background thread and hands the response text to a
 * callback on the UI thread. The constructor fixes the method, protocol and JSON body, and the
 * caller passes the URL as the first argument to execute. doInBackground opens the connection,
 * writes the body for POST and reads the reply only when the status is 200. onPostExecute then
 * delivers that string to the callback.
 */
package com.selmedex.sdk.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.selmedex.sdk.common.listener.IHttpCallback;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

@SuppressLint("NewApi")
class HttpTask extends AsyncTask<String, Void, String> {

    /**
     * Both timeouts are in milliseconds, so connecting and each read are capped at 60 seconds.
     */
    private final int CONNECTION_TIMEOUT = 60000;
    private final int READ_TIMEOUT = 60000;
    private Activity mActivity = null;
    private IHttpCallback mIHttpCallback = null;
    private SDKHttpUtils.HTTP_TYPE mType = SDKHttpUtils.HTTP_TYPE.GET;
    private SDKHttpUtils.PROTOCOL_TYPE mProtocolType = SDKHttpUtils.PROTOCOL_TYPE.HTTP;
    private String mParams = "";

    public HttpTask(Activity activity, IHttpCallback callback, SDKHttpUtils.HTTP_TYPE type,SDKHttpUtils.PROTOCOL_TYPE protocolType,String params) {
        this.mActivity = activity;
        this.mIHttpCallback = callback;
        this.mType = type;
        this.mParams = params;
        this.mProtocolType = protocolType;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... args) {
        // With no URL the task returns null, so the callback receives null rather than an empty
        // string.
        if (args == null || args.length == 0) {
            return null;
        }

        HttpURLConnection conn = null;
        String inputLine;
        String result = "";
        try {
            URL url = new URL(args[0]);
            Log.d("ok", "url to server: " + url);
            switch (mProtocolType) {
                case HTTP:
                    conn = (HttpURLConnection) url.openConnection();
                    break;
                case HTTPS:
                    conn = (HttpsURLConnection) url.openConnection();
                    break;
            }

            conn.setConnectTimeout(CONNECTION_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setDoInput(true);
            // Output must be enabled before getOutputStream is called below, and that call is made
            // only for POST.
            conn.setDoOutput(mType == SDKHttpUtils.HTTP_TYPE.POST);
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/json");

            switch (mType) {
                case GET:
                    conn.setRequestMethod("GET");
                    break;
                case POST:
                    conn.setRequestMethod("POST");
                    // The body is written before connect and getResponseCode, and mParams is
                    // encoded as UTF-8 bytes.
                    final DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                    os.write(mParams.getBytes("utf-8"));
                    os.flush();
                    os.close();
                    break;
            }

            conn.connect();
            int responseCode = conn.getResponseCode();

            // Any other status, such as 201 or 404, leaves result as the empty string it started
            // as.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // Get the InputStream from the URLConnection
                // by calling getInputStream
                // and bind it to a BufferedReader
                InputStreamReader is = new InputStreamReader(conn
                        .getInputStream());
                BufferedReader in = new BufferedReader(is);
                // Read line by line and append it to
                // the result string
                while ((inputLine = in.readLine()) != null) {
                    // readLine strips line terminators, so "\n" is re-added after each line; a
                    // body with lines "a" and "b" becomes "a\nb\n".
                    result = result + inputLine + "\n";
                }
                is.close();
            }
        } catch (Exception e) {
            // Exceptions are only printed, and the method then returns whatever text was read
            // before the failure.
            e.printStackTrace();
        } finally {
            // conn is still null if the URL fails to parse before any connection is opened.
            if (conn != null) {
                conn.disconnect();
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs on the UI thread after doInBackground, passing an empty string on failure or a
        // non-200 status and null when no URL was given.
        mIHttpCallback.onResponse(result);
    }
}
