/*
 * Describes one entry in a packet list, where the type and status are String codes, with plain
 * getters and setters.
 */
package com.teldeza.sykq.model;

public class NextRedPacketListModel {
    private String packetId;//红包id
    /**
     * The priority is text, so it must be parsed before sorting; compared as text, "10" comes
     * before "2".
     */
    private String packetOrder;//领取优先级
    private String signInAwardPrice;//红包金额
    /**
     * The code is a String, so compare it with "1".equals(taskType), not ==; a null value matches
     * neither listed type.
     */
    private String taskType; //类型 1 榜单红包  2 金币兑换红包
    /**
     * A null or unset status matches none of 0, 1 or 2, so check for null before choosing a
     * branch.
     */
    private String gainStatus;//0 不能领取 1 可以领取 2已领取

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getPacketOrder() {
        return packetOrder;
    }

    public void setPacketOrder(String packetOrder) {
        this.packetOrder = packetOrder;
    }

    public String getSignInAwardPrice() {
        return signInAwardPrice;
    }

    public void setSignInAwardPrice(String signInAwardPrice) {
        this.signInAwardPrice = signInAwardPrice;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getGainStatus() {
        return gainStatus;
    }

    public void setGainStatus(String gainStatus) {
        this.gainStatus = gainStatus;
    }
}
