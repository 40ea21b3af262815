/*
 * Holds a coin amount as a string and an integer status that defaults to 0.
 */
package com.teldeza.sykq.model;

public class CoinListModel {
    private String coin;
    private int status;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
