/*
 * Gson model describing a web page to open, with read-only fields.
 */
package com.peldevo.scenemodule.model;

/**
 * 页面要打开的h5：islogin为1时拼接公共参数
 */
public class GoWebBean {
    private String url;
    private int islogin;
    private String paramstr;

    public String getUrl() {
        return url;
    }

    public int getIslogin() {
        return islogin;
    }

    public String getParamstr() {
        // Returns an empty string instead of null, so callers can append it directly.
        return paramstr == null ? "" : paramstr;
    }
}
