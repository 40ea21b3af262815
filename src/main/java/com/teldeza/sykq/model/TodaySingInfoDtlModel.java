/*
 * Describes one sign-in award entry: its id, packet id, award amounts, gain status, packet type
 * and whether it is the current entry, all held as plain fields behind getters and setters with no
 * checks.
 */
package com.teldeza.sykq.model;

/**
 * 签到中奖
 */
public class TodaySingInfoDtlModel {

    /**
     * id : 1
     * packetId : 10
     * signInAwardPrice : $0.5
     * gainStatus : 1
     * isCurrentRb : false
     * commonAwardCoin
     * packetType
     */

    private String id;
    /**
     * packetType : 0
     * userPacketPrice : 0.18
     */

    private String packetId;
    /**
     * Kept as text because a value may carry a symbol, as "$0.5" in the sample above does, which a
     * numeric field could not hold.
     */
    private String signInAwardPrice;
    private String gainStatus;
    /**
     * The accessors isCurrentRb and setCurrentRb follow bean naming for a property called
     * currentRb, while the field itself is named isCurrentRb. A tool that binds through accessors
     * therefore sees currentRb, and one that binds fields directly sees isCurrentRb.
     */
    private boolean isCurrentRb;
    private String commonAwardCoin;
    private String userPacketPrice;
    /**
     * Primitive int, so an entry whose packet type was never set reads as 0 rather than null.
     */
    private int packetType;

    public String getUserPacketPrice() {
        return userPacketPrice;
    }

    public void setUserPacketPrice(String userPacketPrice) {
        this.userPacketPrice = userPacketPrice;
    }




    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getSignInAwardPrice() {
        return signInAwardPrice;
    }

    public void setSignInAwardPrice(String signInAwardPrice) {
        this.signInAwardPrice = signInAwardPrice;
    }

    public String getGainStatus() {
        return gainStatus;
    }

    public void setGainStatus(String gainStatus) {
        this.gainStatus = gainStatus;
    }

    public boolean isCurrentRb() {
        return isCurrentRb;
    }

    public void setCurrentRb(boolean currentRb) {
        isCurrentRb = currentRb;
    }

    public int getPacketType() {
        return packetType;
    }

    public void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    public String getCommonAwardCoin() {
        return commonAwardCoin;
    }

    public void setCommonAwardCoin(String commonAwardCoin) {
        this.commonAwardCoin = commonAwardCoin;
    }
}
