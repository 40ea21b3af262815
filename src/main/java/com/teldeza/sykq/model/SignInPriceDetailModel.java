/*
 * Holds a total and a finished amount as Strings, so any comparison or progress calculation
 * between them must parse them first.
 */
package com.teldeza.sykq.model;

public class SignInPriceDetailModel {
    private String totalPrice;
    private String finishedPrice;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getFinishedPrice() {
        return finishedPrice;
    }

    public void setFinishedPrice(String finishedPrice) {
        this.finishedPrice = finishedPrice;
    }
}
