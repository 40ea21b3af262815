/*
 * Two price values for a box, a lower-condition price and a common price, kept as strings with
 * getters and setters.
 */
package com.teldeza.sykq.model;

public class BoxPriceModel {
    private String lessConditionPrice;
    private String commonPrice;

    public String getLessConditionPrice() {
        return lessConditionPrice;
    }

    public void setLessConditionPrice(String lessConditionPrice) {
        this.lessConditionPrice = lessConditionPrice;
    }

    public String getCommonPrice() {
        return commonPrice;
    }

    public void setCommonPrice(String commonPrice) {
        this.commonPrice = commonPrice;
    }
}
