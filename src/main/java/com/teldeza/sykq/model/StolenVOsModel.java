/*
 * Data holder for one entry with a name, a head image URL, a coin amount, a seconds difference and
 * a status.
 */
package com.teldeza.sykq.model;

public class StolenVOsModel {
    private String name;
    private String headUrl;
    private String coin;
    /**
     * An int count of seconds, so an unset value reads as 0; coin stays a String and is not parsed
     * here.
     */
    private int diffSec;
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getDiffSec() {
        return diffSec;
    }

    public void setDiffSec(int diffSec) {
        this.diffSec = diffSec;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
