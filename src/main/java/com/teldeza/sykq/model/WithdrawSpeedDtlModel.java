/*
 * Holds progress data for speeding up a withdrawal: the next ad type, the next award price, a
 * remaining count, ad numbers, an arrival time, an expected time and a list of speed-up config
 * entries. It is Serializable, so serializing it also serializes the config list. That requires
 * the list object and each SpeedUpConfigModel in it to be serializable whenever the list is
 * non-null.
 */
package com.teldeza.sykq.model;

import java.io.Serializable;
import java.util.List;

/**
 * 速度条跟进
 *
 */
public class WithdrawSpeedDtlModel implements Serializable {
    /**
     * Kept as text while most counts below are ints, so it must be compared as a string.
     */
    private String nextAdType;
    /**
     * 預計到賬時間
     */
    private int arriveTime;
    /**
     * nextAdType : 1
     * nextSignAwardPrice : 0.11
     * subCount : 4
     * watchAdNums : 3
     * arriveTime : 3267
     * moreAds : 0
     * expectedTime : 120
     */
    private String nextSignAwardPrice;
    /**
     * 广告次数
     */
    private String subCount;
    /**
     * watchAdNums, moreAds and expectedTime are ints that default to 0, while subCount is text.
     * Combining them needs subCount parsed first; for example, Integer.parseInt("4") - 3 gives 1.
     */
    private int watchAdNums;
    private int moreAds;
    /**
     * Stored apart from arriveTime; nothing in this class computes one from the other.
     */
    private int expectedTime;
    /**
     * listIndex : 0
     * streetId : 1
     * adPartNums : 2
     * streetName : KFC
     * currentAdNums : 0
     * advertisingLink : https://www.baidu.com
     */

    private List<SpeedUpConfigModel> speedUpConfig;

    public String getNextAdType() {
        return nextAdType;
    }

    public void setNextAdType(String nextAdType) {
        this.nextAdType = nextAdType;
    }

    public String getNextSignAwardPrice() {
        return nextSignAwardPrice;
    }

    public void setNextSignAwardPrice(String nextSignAwardPrice) {
        this.nextSignAwardPrice = nextSignAwardPrice;
    }

    public String getSubCount() {
        return subCount;
    }

    public void setSubCount(String subCount) {
            this.subCount = subCount;
    }

    public int getWatchAdNums() {
        return watchAdNums;
    }

    public void setWatchAdNums(int watchAdNums) {
        this.watchAdNums = watchAdNums;
    }

    public int getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(int arriveTime) {
        this.arriveTime = arriveTime;
    }

    public List<SpeedUpConfigModel> getSpeedUpConfig() {
        return speedUpConfig;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show through
     * getSpeedUpConfig.
     */
    public void setSpeedUpConfig(List<SpeedUpConfigModel> speedUpConfig) {
        this.speedUpConfig = speedUpConfig;
    }

    public int getMoreAds() {
        return moreAds;
    }

    public void setMoreAds(int moreAds) {
        this.moreAds = moreAds;
    }

    public int getExpectedTime() {
        return expectedTime;
    }

    public void setExpectedTime(int expectedTime) {
        this.expectedTime = expectedTime;
    }
}
