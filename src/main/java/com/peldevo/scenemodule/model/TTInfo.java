/*
 * Plain holder for the CSJ app id and three ad slot ids, with getters and setters and no checks.
 * SceneUtil.initCSJConfig copies all four into ConfigUtil, so an unset id arrives there as null.
 */
package com.peldevo.scenemodule.model;

/**
 * 穿山甲广告位配置
 */
public class TTInfo {
    private String CSJ_Appid;
    private String CSJ_VideoId;
    private String CSJ_Express_ID;
    private String CSJ_InteractionId;

    public String getCSJ_Appid() {
        return CSJ_Appid;
    }

    public void setCSJ_Appid(String CSJ_Appid) {
        this.CSJ_Appid = CSJ_Appid;
    }

    public String getCSJ_VideoId() {
        return CSJ_VideoId;
    }

    public void setCSJ_VideoId(String CSJ_VideoId) {
        this.CSJ_VideoId = CSJ_VideoId;
    }

    public String getCSJ_Express_ID() {
        return CSJ_Express_ID;
    }

    public void setCSJ_Express_ID(String CSJ_Express_ID) {
        this.CSJ_Express_ID = CSJ_Express_ID;
    }

    public String getCSJ_InteractionId() {
        return CSJ_InteractionId;
    }

    public void setCSJ_InteractionId(String CSJ_InteractionId) {
        this.CSJ_InteractionId = CSJ_InteractionId;
    }
}
