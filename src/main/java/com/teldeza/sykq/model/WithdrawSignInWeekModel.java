/*
 * Holds one sign-in entry as three integer codes: sign-in type, increase in days and status. The
 * class is Serializable, and since all its fields are primitives nothing further is needed for
 * that.
 */
package com.teldeza.sykq.model;

import java.io.Serializable;

/**
 * 速度条签到
 *
 */
public class WithdrawSignInWeekModel implements Serializable{

    /**
     * signInType : 1
     * increaseDays : 1
     * signInStatus : 3
     */
    private int signInType;
    private int increaseDays;
    /**
     * All three fields default to 0, so an entry that was never filled reads as type 0, 0 days and
     * status 0.
     */
    private int signInStatus;


    public int getSignInType() {
        return signInType;
    }

    public void setSignInType(int signInType) {
        this.signInType = signInType;
    }

    public int getIncreaseDays() {
        return increaseDays;
    }

    public void setIncreaseDays(int increaseDays) {
        this.increaseDays = increaseDays;
    }

    public int getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(int signInStatus) {
        this.signInStatus = signInStatus;
    }

}
