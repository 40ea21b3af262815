/*
 * Pairs a short URL with a copy text as two Strings, with plain accessors and no checks.
 */
package com.teldeza.sykq.model;

public class ShareToWeChatModel {
    private String shortUrl;
    private String copy;

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getCopy() {
        return copy;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }
}
