/*
 * Holds a room's status code plus a conversion price, an award floor and the user's coin, all as
 * strings with no checks.
 */
package com.teldeza.sykq.model;

public class StealGoldRoomModel {
    /*竟猜房间状态
     * 1 可以被盗取
     * 2 被盗取过
     * 3 被限制
     * 4 其他原因
     * */
    private String proStatus;
    /*加入花呗成功后，金币转换价
     */
    private String convertPrice;
    /*
    偷金币的下限
     */
    private String stealCoinAward;
    /*用户金币量
     */
    private String userCoin;

    /**
     * The status is text, so branches on it compare strings from "1" to "4" rather than ints.
     */
    public String getProStatus() {
        return proStatus;
    }

    public void setProStatus(String proStatus) {
        this.proStatus = proStatus;
    }

    public String getConvertPrice() {
        return convertPrice;
    }

    public void setConvertPrice(String convertPrice) {
        this.convertPrice = convertPrice;
    }

    /**
     * The lower bound is a string, so comparing it with userCoin needs both values parsed.
     */
    public String getStealCoinAward() {
        return stealCoinAward;
    }

    public void setStealCoinAward(String stealCoinAward) {
        this.stealCoinAward = stealCoinAward;
    }

    public String getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(String userCoin) {
        this.userCoin = userCoin;
    }
}
