/*
 * Carries the values for one guide step: a flow marker, coin and price awards, a converted price,
 * a coin balance, a withdrawable amount and today's deposit. Each of these is a String with a
 * plain accessor, so callers parse any number themselves and get null for unset fields.
 */
package com.teldeza.sykq.model;

public class GetGuideStepDataModel {

    private String flow;
    /**
     * The coin fields here are strings, while GetLauchCoinAwardModel holds its counterparts as
     * ints. Code that moves values between the two must convert them.
     */
    private String coinAward;
    private String convertPrice;
    private String zebraCoin;
    private String priceAward;
    private String withdrawPrice; // 可提现金额
    private String price; // 今日存款

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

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

    public String getWithdrawPrice() {
        return withdrawPrice;
    }

    public void setWithdrawPrice(String withdrawPrice) {
        this.withdrawPrice = withdrawPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
