/*
 * Receives a response body as a raw JSON string.
 */
package com.selmedex.sdk.common.listener;

public interface IHttpCallback {
    void onResponse(String json);
}
