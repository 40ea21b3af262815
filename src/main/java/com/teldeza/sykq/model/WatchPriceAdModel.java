/*
 * Holds a price award, a withdraw price and a flow value as text, each behind its own getter and
 * setter.
 */
package com.teldeza.sykq.model;

public class WatchPriceAdModel {
    /**
     * priceAward : 0.10
     * withdrawPrice : 2
     * flow : 30
     */

    private String priceAward;
    /**
     * WatchCoinAdModel also has a flow field, but the two classes share no code, so a value set
     * here has no effect there.
     */
    private String withdrawPrice;
    private String flow;

    public String getPriceAward() {
        return priceAward;
    }

    public void setPriceAward(String priceAward) {
        this.priceAward = priceAward;
    }

    public String getWithdrawPrice() {
        return withdrawPrice;
    }

    public void setWithdrawPrice(String withdrawPrice) {
        this.withdrawPrice = withdrawPrice;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }
}
