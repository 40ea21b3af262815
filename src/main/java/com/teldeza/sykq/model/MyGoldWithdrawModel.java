/*
 * Serializable holder for one price string, so it can travel in a Bundle or an Intent extra.
 */
package com.teldeza.sykq.model;

import java.io.Serializable;

public class MyGoldWithdrawModel implements Serializable {
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
