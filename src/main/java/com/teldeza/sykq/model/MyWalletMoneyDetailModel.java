/*
 * Holds one money entry: type, price, coin, packet order, event, icon and date, all stored as
 * strings.
 */
package com.teldeza.sykq.model;

public class MyWalletMoneyDetailModel {
    private String type;
    private String price;
    /**
     * price and coin are separate strings; nothing here converts one into the other.
     */
    private String coin;
    private String packetOrder;
    private String event;
    private String adicon;
    /**
     * date is a string with no format enforced here, so sorting or comparing it is left to whoever
     * reads it.
     */
    private String date;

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

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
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

    public String getAdicon() {
        return adicon;
    }

    public void setAdicon(String adicon) {
        this.adicon = adicon;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
