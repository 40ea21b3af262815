/*
 * Holds a coin balance, a coin amount, an award and a conversion price as strings, plus a numeric
 * activity status code. Nothing here parses or validates these values.
 */
package com.teldeza.sykq.model;

public class RandomGoldModel {
    private String userCoin;
    private String coin;
    private String coinAward;
    private String convertPrice;
    // 当前活动是否结束 1:进行中 2:已过期 3:已下架
    private Integer adAbortStatus;

    public Integer getAdAbortStatus() {
        return adAbortStatus;
    }

    public void setAdAbortStatus(Integer adAbortStatus) {
        this.adAbortStatus = adAbortStatus;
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

    public String getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(String userCoin) {
        this.userCoin = userCoin;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
