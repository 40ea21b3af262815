/*
 * Base shape of an API reply. code starts at -1, so a reply that lacks the field counts as a
 * failure.
 */
package com.cyvaza.sdk;

/**
 * 接口返回：{"code":0,"msg":"..."}，code为0表示成功
 */
public class HttpResult<T> {
    public int code = -1;
    public String msg;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }
}
