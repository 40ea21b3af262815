/*
 * Serializable holder for one money string, so it can be placed in a Bundle or an Intent extra.
 */
package com.teldeza.sykq.model;

import java.io.Serializable;

public class GameDetailModel implements Serializable {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
