/*
 * Holds one price value as an unparsed String.
 */
package com.teldeza.sykq.model;

public class UserBalanceModel {
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
