/*
 * Mutable holder for two integers, status and time; both stay 0 until set, and nothing here checks
 * their range.
 */
package com.teldeza.sykq.model;

public class AwardListModel {
    private int status;
    private int time;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
