/*
 * Response model for the init request: a status code, a message and a data object holding a token
 * and the task page URL.
 */
package com.selmedex.sdk.common.bean;

/**
 * app/sdk/init/ 的响应：{"code":0,"msg":"","data":{"token":"","url":""}}
 */
public class InitBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null when the response has no data object; callers such as JieTuAd check for this before
     * reading the URL.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        private String url;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
