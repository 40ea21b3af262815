/*
 * Describes one packet with an id, an order, a required award id, an amount and task ids, all held
 * as Strings behind plain getters and setters.
 */
package com.teldeza.sykq.model;

public class NextRBModel {
    private String id;//礼包id
    /**
     * The order is text, so a String comparison puts "10" before "9"; parse it to an integer
     * before sorting.
     */
    private String packetOrder;//领取顺先级
    private String signInAwardId;//需要的排行榜id
    /**
     * The amount is kept as text; parse it before any arithmetic, since "5.00" and "5" are
     * different Strings.
     */
    private String signInAwardPrice;//红包的金额
    /**
     * A single String; nothing here splits it into separate ids.
     */
    private String taskIds;//完成的任务

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPacketOrder() {
        return packetOrder;
    }

    public void setPacketOrder(String packetOrder) {
        this.packetOrder = packetOrder;
    }

    public String getSignInAwardId() {
        return signInAwardId;
    }

    public void setSignInAwardId(String signInAwardId) {
        this.signInAwardId = signInAwardId;
    }

    public String getSignInAwardPrice() {
        return signInAwardPrice;
    }

    public void setSignInAwardPrice(String signInAwardPrice) {
        this.signInAwardPrice = signInAwardPrice;
    }

    public String getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(String taskIds) {
        this.taskIds = taskIds;
    }
}
