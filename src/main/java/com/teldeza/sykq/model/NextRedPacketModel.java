/*
 * Holds one packet entry with an id, an award amount and a claim status. All three are kept as
 * strings, and nothing here parses or checks them.
 */
package com.teldeza.sykq.model;

public class NextRedPacketModel {
    private String packetId;
    private String signInAwardPrice;
    // 领取状态 1:未解锁，3:解锁/未领取 4:已领取
    private String gainStatus;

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
}
