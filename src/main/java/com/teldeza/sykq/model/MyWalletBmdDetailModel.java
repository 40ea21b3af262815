/*
 * Holds one wallet entry: type, game name, game icon, packet order, earnings and date, every one
 * of them a string.
 */
package com.teldeza.sykq.model;

public class MyWalletBmdDetailModel {
    private String type;
    private String gameName;
    private String gameIcon;
    private String packetOrder;
    /**
     * Kept as a string, so any arithmetic on it needs parsing, which fails on null or on
     * non-numeric text.
     */
    private String zebraEarnings;
    private String date;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getPacketOrder() {
        return packetOrder;
    }

    public void setPacketOrder(String packetOrder) {
        this.packetOrder = packetOrder;
    }

    public String getZebraEarnings() {
        return zebraEarnings;
    }

    public void setZebraEarnings(String zebraEarnings) {
        this.zebraEarnings = zebraEarnings;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
