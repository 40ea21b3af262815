/*
 * Holds type, price, packet order and event for one earnings entry; every field is a string and
 * null until set.
 */
package com.teldeza.sykq.model;

public class EarningsDetailModel {
    private String type;
    private String price;
    private String packetOrder;
    private String event;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPacketOrder() {
        return packetOrder;
    }

    public void setPacketOrder(String packetOrder) {
        this.packetOrder = packetOrder;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
