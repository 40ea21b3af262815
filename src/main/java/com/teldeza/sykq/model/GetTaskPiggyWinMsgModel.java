/*
 * Holds the piggy-task win message: the claimable coins, their converted price and the coins the
 * user owns, all as strings, plus an int status. The accessors pass values through without any
 * checks.
 */
package com.teldeza.sykq.model;

public class GetTaskPiggyWinMsgModel {
    private String coinAward;// 斑马币 可领取
    private String convertPrice;// 兑换 人民币
    private String userCoin;// 斑马币 拥有
    /**
     * An int that reads 0 when unset, a value that is neither of the two states the comment lists.
     * Callers should not treat 0 as complete.
     */
    private int status;// 状态 1完成 3已领取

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
