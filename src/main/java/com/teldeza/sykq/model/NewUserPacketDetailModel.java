/*
 * Holds a coin award, a difference value and a price, each kept as a string and null until set.
 */
package com.teldeza.sykq.model;

public class NewUserPacketDetailModel {
    private String coinAward;
    private String diff;
    private String price;

    public String getCoinAward() {
        return coinAward;
    }

    public void setCoinAward(String coinAward) {
        this.coinAward = coinAward;
    }

    public String getDiff() {
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
