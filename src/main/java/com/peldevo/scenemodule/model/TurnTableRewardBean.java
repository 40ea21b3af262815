/*
 * Read-only Gson model of a spin or scratch reward: item and log ids, a float credit, own credit
 * and rate, an int multiplier, the vonum count and a unit.
 */
package com.peldevo.scenemodule.model;

/**
 * 转盘/刮卡奖励
 */
public class TurnTableRewardBean {
    private int itemid;
    private int logid;
    /**
     * The credit values and the rate are floats, so fractional amounts keep their decimals.
     */
    private float credit;
    private float mycredit;
    private float rate;
    private int bei;
    private int vonum;
    private String unit;

    public int getItemid() {
        return itemid;
    }

    public int getLogid() {
        return logid;
    }

    public float getCredit() {
        return credit;
    }

    public float getMycredit() {
        return mycredit;
    }

    public float getRate() {
        return rate;
    }

    public int getBei() {
        return bei;
    }

    public int getVonum() {
        return vonum;
    }

    public String getUnit() {
        return unit;
    }
}
