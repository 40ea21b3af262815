/*
 * Holds the result figures of a withdraw appointment: remaining count, status, message, countdown
 * and price. It is Serializable, and its fields are primitives or a String, so Java serialization
 * needs nothing further from them.
 */
package com.teldeza.sykq.model;

import java.io.Serializable;

/**
 * 取消预约
 *
 */
public class WithdrawAppointModel implements Serializable {
    /**
     * subWithdrawCount : 20
     * subWithdrawStatus : 1
     * msg : success
     * countDown : 1
     * price : 50.00
     */

    private int subWithdrawCount;
    /**
     * Primitive ints default to 0, so a count, status or countdown that was never set cannot be
     * told apart from a real 0.
     */
    private int subWithdrawStatus;
    private String msg;
    private int countDown;
    /**
     * Declared as int, so only whole numbers can be stored; setPrice(50) followed by getPrice()
     * returns 50.
     */
    private int price;

    public int getSubWithdrawCount() {
        return subWithdrawCount;
    }

    public void setSubWithdrawCount(int subWithdrawCount) {
        this.subWithdrawCount = subWithdrawCount;
    }

    public int getSubWithdrawStatus() {
        return subWithdrawStatus;
    }

    public void setSubWithdrawStatus(int subWithdrawStatus) {
        this.subWithdrawStatus = subWithdrawStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
