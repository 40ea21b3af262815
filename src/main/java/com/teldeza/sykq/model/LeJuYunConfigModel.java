/*
 * Holds one coin value as a string, which is null until set.
 */
package com.teldeza.sykq.model;

public class LeJuYunConfigModel {
    private String coin;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
