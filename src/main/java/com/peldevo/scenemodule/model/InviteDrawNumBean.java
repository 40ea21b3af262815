/*
 * Gson model with a status and the resulting draw count, getters only.
 */
package com.peldevo.scenemodule.model;

/**
 * 看视频获取的幸运抽奖次数
 */
public class InviteDrawNumBean {
    private int status;
    private int number;

    public int getStatus() {
        return status;
    }

    public int getNumber() {
        return number;
    }
}
