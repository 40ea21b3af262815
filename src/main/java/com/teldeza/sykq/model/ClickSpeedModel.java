/*
 * Holds a time and a cost, both kept as strings, so any arithmetic needs parsing first.
 */
package com.teldeza.sykq.model;

public class ClickSpeedModel {
    private String time;
    private String cost;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
