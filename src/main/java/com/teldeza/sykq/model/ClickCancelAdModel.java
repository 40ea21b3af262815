/*
 * Holds strings for the time, cost, discount cost and countdown, plus a day count and a list of
 * description strings.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class ClickCancelAdModel {
    private String adAbortTime;
    private String adAbortCost;
    private String discountCost;
    private String countDown;
    /**
     * Boxed Integer, so it can be null and tell "not set" apart from 0; unboxing a null into an
     * int throws NullPointerException.
     */
    private Integer days;
    /**
     * Stored by reference with no copy; null until set.
     */
    private List<String> vipDes;

    public String getAdAbortTime() {
        return adAbortTime;
    }

    public void setAdAbortTime(String adAbortTime) {
        this.adAbortTime = adAbortTime;
    }

    public String getAdAbortCost() {
        return adAbortCost;
    }

    public void setAdAbortCost(String adAbortCost) {
        this.adAbortCost = adAbortCost;
    }

    public String getDiscountCost() {
        return discountCost;
    }

    public void setDiscountCost(String discountCost) {
        this.discountCost = discountCost;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public List<String> getVipDes() {
        return vipDes;
    }

    public void setVipDes(List<String> vipDes) {
        this.vipDes = vipDes;
    }
}
