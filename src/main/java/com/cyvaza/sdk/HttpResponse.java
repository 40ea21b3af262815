/*
 * Immutable pair of HTTP status and body text. When built by HttpClient.post, status -1 with null
 * text marks a request that never completed.
 */
package com.cyvaza.sdk;

/**
 * http应答：状态码与正文
 */
public class HttpResponse {
    public final int httpStatus;
    public final String text;

    public HttpResponse(int httpStatus, String text) {
        this.httpStatus = httpStatus;
        this.text = text;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public String getText() {
        return text;
    }
}
