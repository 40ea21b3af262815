/*
 * Data holder for four String values returned together: a code, a nickname, a head image URL and a
 * URL. The class only stores them; nothing here checks that the code or either URL is present or
 * well formed.
 */
package com.teldeza.sykq.model;

public class ReturnQRMsgModel {
    private String code;
    private String nickName;
    private String headUrl;
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
