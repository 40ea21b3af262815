/*
 * Blocking POST helper. It sends params as a UTF-8 JSON body, reads the whole reply into an
 * HttpResponse, and on status 200 parses the text with Gson into the type the handler declares.
 * The handler always runs last and receives both the raw response and the parsed result. That
 * result is null on a non-200 status, on a network failure, or on malformed JSON.
 */
package com.cyvaza.sdk;

import android.util.Log;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 同步http请求，在后台线程中调用
 */
public class HttpClient {

    /**
     * 以json正文POST参数，应答交给handler
     */
    public static <R> R post(String url, Map<String, Object> params, ResponseHandler<R, ?> handler) {
        HttpResponse response;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(JsonUtil.toJson(params).getBytes("UTF-8"));
            out.close();
            int status = conn.getResponseCode();
            // HttpURLConnection throws from getInputStream for statuses of 400 and up, so the
            // error stream is read for those instead.
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getErrorStream can be null when there is no body, which leaves the text empty.
            if (in != null) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                in.close();
            }
            conn.disconnect();
            response = new HttpResponse(status, body.toString("UTF-8"));
        } catch (Exception e) {
            Log.e("cyvaZaHttp", url, e);
            // Any failure, such as a bad URL, a timeout or an I/O error, becomes status -1 with
            // null text, so parsing is skipped but the handler still runs.
            response = new HttpResponse(-1, null);
        }
        R result = null;
        // Only exactly 200 is parsed; for example, 201 or 204 reaches the handler with a null
        // result.
        if (response.getHttpStatus() == HttpURLConnection.HTTP_OK) {
            try {
                result = new Gson().fromJson(response.getText(), handler.getResultType());
            } catch (Exception e) {
                Log.e("cyvaZaHttp", "invalid response: " + response.getText(), e);
            }
        }
        return handler.onResponse(response, result);
    }
}
