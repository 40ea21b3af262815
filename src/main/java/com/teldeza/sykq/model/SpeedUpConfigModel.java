/*
 * Holds two int settings, a video count and an accounting time, and is Serializable so the pair
 * can travel in a Bundle or an Intent extra.
 */
package com.teldeza.sykq.model;

import java.io.Serializable;

public class SpeedUpConfigModel implements Serializable {
    private int videoNum;
    private int accountingTime;

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public int getAccountingTime() {
        return accountingTime;
    }

    public void setAccountingTime(int accountingTime) {
        this.accountingTime = accountingTime;
    }
}
