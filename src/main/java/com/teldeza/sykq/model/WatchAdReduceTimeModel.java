/*
 * Holds four text values, namely an amount, a price status, the next sign-in award price and a
 * count, each behind its own accessor pair.
 */
package com.teldeza.sykq.model;

public class WatchAdReduceTimeModel {
    /**
     * money : 0.01
     * priceStatus : 1
     * nextSignAwardPrice : 0.14
     * subCount : 5
     */

    private String money;
    /**
     * A status kept as text, e.g. "1", so comparisons against it must use string equality or parse
     * it first.
     */
    private String priceStatus;
    private String nextSignAwardPrice;
    /**
     * A count kept as text: "5" must go through Integer.parseInt before it can be compared
     * numerically, and that call throws NumberFormatException on non-digit text.
     */
    private String subCount;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPriceStatus() {
        return priceStatus;
    }

    public void setPriceStatus(String priceStatus) {
        this.priceStatus = priceStatus;
    }

    public String getNextSignAwardPrice() {
        return nextSignAwardPrice;
    }

    public void setNextSignAwardPrice(String nextSignAwardPrice) {
        this.nextSignAwardPrice = nextSignAwardPrice;
    }

    public String getSubCount() {
        return subCount;
    }

    public void setSubCount(String subCount) {
        this.subCount = subCount;
    }
}
