/*
 * Gson model pairing a URL suffix with a JavaScript string, read-only after parsing.
 */
package com.peldevo.scenemodule.model;

/**
 * 页面刷新：网址包含suffix时执行js
 */
public class JsRefreshMethodBean {
    private String suffix;
    private String js;

    public String getSuffix() {
        return suffix;
    }

    public String getJs() {
        return js;
    }
}
