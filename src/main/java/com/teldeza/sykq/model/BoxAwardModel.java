/*
 * Holds an id and a price, both strings, plus two counters: gatherNum and targetNum.
 */
package com.teldeza.sykq.model;

public class BoxAwardModel {
    private String id;
    private String price;
    /**
     * The two counts are not related or limited here. Any progress ratio has to be worked out by
     * the caller, and targetNum may be 0.
     */
    private int gatherNum;
    private int targetNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getGatherNum() {
        return gatherNum;
    }

    public void setGatherNum(int gatherNum) {
        this.gatherNum = gatherNum;
    }

    public int getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(int targetNum) {
        this.targetNum = targetNum;
    }
}
