/*
 * Data holder for an id, a price kept as text and an integer target count, with plain getters and
 * setters.
 */
package com.teldeza.sykq.model;

public class RandomBmdGiftShowModel {
    private String id;
    private String debrisPrice;
    /**
     * This is a primitive int, so when it is never set it reads as 0, not null.
     */
    private int targetNums;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDebrisPrice() {
        return debrisPrice;
    }

    public void setDebrisPrice(String debrisPrice) {
        this.debrisPrice = debrisPrice;
    }

    public int getTargetNums() {
        return targetNums;
    }

    public void setTargetNums(int targetNums) {
        this.targetNums = targetNums;
    }
}
