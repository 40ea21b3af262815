/*
 * Holds a code, a version string, a url string and a list of message strings. It implements
 * Serializable so it can be carried in a Bundle or an Intent extra.
 */
package com.teldeza.sykq.model;

import java.io.Serializable;
import java.util.List;

public class CheckUpgradeModel implements Serializable {
    private int code;
    private String version;
    private String url;
    /**
     * Java serialization only succeeds if the list object stored here is itself serializable.
     */
    private List<String> msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getMsg() {
        return msg;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }
}
