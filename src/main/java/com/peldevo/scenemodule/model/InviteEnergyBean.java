/*
 * Gson model with a status and a bottle count, getters only.
 */
package com.peldevo.scenemodule.model;

/**
 * 看视频获取的邀请能量瓶
 */
public class InviteEnergyBean {
    private int status;
    private int bottlenum;

    public int getStatus() {
        return status;
    }

    public int getBottlenum() {
        return bottlenum;
    }
}
