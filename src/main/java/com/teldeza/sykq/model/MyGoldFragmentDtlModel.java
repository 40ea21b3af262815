/*
 * Holds a coin balance, a conversion rate and an amount as Strings, a config list, and one
 * nullable Integer countdown, each with a plain getter and setter.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class MyGoldFragmentDtlModel {

    private String coin;//金币的哦
    private List<MyGoldConfigModel> config;//选择提现

    /**
     * Both the rate and coin are Strings, so converting coins needs both of them parsed first.
     */
    private String rate;//转换比率

    private String convertPrice;//福利提现金额

    /**
     * A nullable Integer, so check it for null before unboxing, or a NullPointerException follows.
     */
    private Integer withdrawCD;//狗子视频的领取时间

    public Integer getWithdrawCD() {
        return withdrawCD;
    }

    public void setWithdrawCD(Integer withdrawCD) {
        this.withdrawCD = withdrawCD;
    }

    public String getConvertPrice() {
        return convertPrice;
    }

    public void setConvertPrice(String convertPrice) {
        this.convertPrice = convertPrice;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public List<MyGoldConfigModel> getConfig() {
        return config;
    }

    public void setConfig(List<MyGoldConfigModel> config) {
        this.config = config;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

}
