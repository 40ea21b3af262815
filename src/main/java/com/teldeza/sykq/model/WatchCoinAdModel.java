/*
 * Holds coin and price figures, namely flow, a coin total, a conversion price and two award
 * amounts, all as text behind plain accessors.
 */
package com.teldeza.sykq.model;

public class WatchCoinAdModel {

    /**
     * flow : 0.01
     * zebraCoin : 150.00
     * convertPrice : 200
     */

    private String flow;
    private String zebraCoin;
    /**
     * Only a stored value; no conversion between coins and price is computed in this class.
     */
    private String convertPrice;
    /**
     * coinAward and priceAward are separate fields, so one model can report a coin award, a price
     * award or both; whichever was never set stays null.
     */
    private String coinAward;
    private String priceAward;

    public String getCoinAward() {
        return coinAward;
    }

    public void setCoinAward(String coinAward) {
        this.coinAward = coinAward;
    }

    public String getConvertPrice() {
        return convertPrice;
    }

    public void setConvertPrice(String convertPrice) {
        this.convertPrice = convertPrice;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getZebraCoin() {
        return zebraCoin;
    }

    public void setZebraCoin(String zebraCoin) {
        this.zebraCoin = zebraCoin;
    }

    public String getPriceAward() {
        return priceAward;
    }

    public void setPriceAward(String priceAward) {
        this.priceAward = priceAward;
    }
}
