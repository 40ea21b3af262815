/*
 * Holds a price string, a debris count, a cool-down value and a debris id.
 */
package com.teldeza.sykq.model;

public class BoxShowAwardModel {
    private String price;
    private int debrisNums;
    /**
     * A plain int with no unit recorded here; it is 0 when never set.
     */
    private int coolTime;
    private String debrisId;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getDebrisNums() {
        return debrisNums;
    }

    public void setDebrisNums(int debrisNums) {
        this.debrisNums = debrisNums;
    }

    public int getCoolTime() {
        return coolTime;
    }

    public void setCoolTime(int coolTime) {
        this.coolTime = coolTime;
    }

    public String getDebrisId() {
        return debrisId;
    }

    public void setDebrisId(String debrisId) {
        this.debrisId = debrisId;
    }
}
