/*
 * Two game prices, a common price and an award price, held as strings with getters and setters and
 * no checks.
 */
package com.teldeza.sykq.model;

public class GamePriceModel {
    private String commonGamePrice;
    private String gameAwardPrice;

    public String getGameAwardPrice() {
        return gameAwardPrice;
    }

    public void setGameAwardPrice(String gameAwardPrice) {
        this.gameAwardPrice = gameAwardPrice;
    }

    public String getCommonGamePrice() {
        return commonGamePrice;
    }

    public void setCommonGamePrice(String commonGamePrice) {
        this.commonGamePrice = commonGamePrice;
    }
}
