/*
 * Holds the data of an ad-play check: a coin count, a day count, the next ad type, a wheel-coin
 * claim flag, and several reward and price values kept as strings. nextAdType is a String because
 * its codes include decimal forms such as 3.1 and 3.2. Each field has a plain getter and setter
 * with no checks.
 */
package com.teldeza.sykq.model;

public class AdPlayCheckModel {
    /**
     * Boxed Integer, so it can be null when absent, unlike the int fields, which default to 0.
     */
    private Integer days;
    private int coin;   //金币数量
    /*
    广告类型 1 插屏广告 2 splash开屏广告 3 大图自定义广告 3.1中图自定义广告 3.2小图自定义广告 4 旧版banner广告
    5 视频激励广告 6 新版banner广告
    */
    private String nextAdType;
    private int flag;   //1:领取转盘币 0：不领取
    private int zebraCoin;
    /**
     * Stored as a String although it holds a coin count, so it must be parsed before any
     * arithmetic.
     */
    private String loginAward;  //每天第一次登录奖励的金币数量
    private String convertPrice;
    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public String getLoginAward() {
        return loginAward;
    }

    public void setLoginAward(String loginAward) {
        this.loginAward = loginAward;
    }

    public String getNextAdType() {
        return nextAdType;
    }

    public void setNextAdType(String nextAdType) {
        this.nextAdType = nextAdType;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getZebraCoin() {
        return zebraCoin;
    }

    public void setZebraCoin(int zebraCoin) {
        this.zebraCoin = zebraCoin;
    }

    public String getConvertPrice() {
        return convertPrice;
    }

    public void setConvertPrice(String convertPrice) {
        this.convertPrice = convertPrice;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
