/*
 * Holds an award, a conversion price and a user coin amount as decimal-formatted strings, in the
 * same shape as the sample values above the first field.
 */
package com.teldeza.sykq.model;

public class ShowGetStealGoldWinModel {
    /**
     *  "coinAward":"0.00",
     *  "convertPrice":"0.00",
     *  "userCoin":"125.00"
     */
    private String coinAward;
    /**
     * Values like "0.00" are text, so ordering amounts needs numeric parsing, because comparing
     * the strings would not order them by value.
     */
    private String convertPrice;
    private String userCoin;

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

    public String getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(String userCoin) {
        this.userCoin = userCoin;
    }
}
