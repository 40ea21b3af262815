/*
 * Holds one text field, gamrUrl, exposed through a matching getter and setter.
 */
package com.teldeza.sykq.model;

public class VerifyNetGameModel {

    /**
     * gamrUrl : www.baidu.com
     */

    private String gamrUrl;

    public String getGamrUrl() {
        return gamrUrl;
    }

    public void setGamrUrl(String gamrUrl) {
        this.gamrUrl = gamrUrl;
    }
}
