/*
 * One record row: an order code, a type, earnings and a creation time as strings, plus an integer
 * order number. SignInMoneyConvertRecordModel holds a list of these.
 */
package com.teldeza.sykq.model;

public class SignInRecordModel {
    /*packetOrder 红包的礼码*/
    private String packetOrder;
    /*
    type 类型 1：签到会员数量
              2：累计到账
              ***/
    private String type;
    /*
    signInEarnings 实际获得花呗
    */
    private String signInEarnings;
    /*createTime 提现时间*/
    private String createTime;
    /**
     * Primitive int with no comment of its own; it reads 0 when unset and is kept apart from the
     * text packetOrder.
     */
    private int orderNo;

    public String getPacketOrder() {
        return packetOrder;
    }

    public void setPacketOrder(String packetOrder) {
        this.packetOrder = packetOrder;
    }

    /**
     * The type is text, so callers match it against "1" or "2" as strings.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSignInEarnings() {
        return signInEarnings;
    }

    public void setSignInEarnings(String signInEarnings) {
        this.signInEarnings = signInEarnings;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }
}
