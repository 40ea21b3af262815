/*
 * Holds an amount as text plus two int display limits, each with a plain getter and setter.
 */
package com.teldeza.sykq.model;

/**
 * 统一数据
 */
public class MemberActivityModel {
    private String activityPrice;//提现、担保金额
    /**
     * An int count despite its name; it reads as 0 when unset.
     */
    private int limitPrice;// 弹框最大展示次数、
    /**
     * An int interval with no unit fixed by this class; it is 0 when unset.
     */
    private int coolDown;//弹框展示的间隔时间

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public int getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(int limitPrice) {
        this.limitPrice = limitPrice;
    }

    public int getCoolDown() {
        return coolDown;
    }

    public void setCoolDown(int coolDown) {
        this.coolDown = coolDown;
    }
}
