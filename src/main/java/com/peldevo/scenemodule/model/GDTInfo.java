/*
 * Plain holder for the GDT app id, the reward video type flag and the ad slot ids, which
 * SceneUtil.initGDTConfig copies into ConfigUtil. Every field has a getter and a setter with no
 * checks, so unset ids stay null.
 */
package com.peldevo.scenemodule.model;

/**
 * 广点通广告位配置
 */
public class GDTInfo {
    private String GDT_Appid;
    /**
     * Defaults to false when never set, and initGDTConfig copies it unchanged.
     */
    private boolean GDT_ExpressRewardVideoType;
    private String GDT_VideoId;
    private String GDT_ExpressId;
    private String GDT_InteractionId;
    /**
     * Copied to ConfigUtil.GDT_Idiom_Express_ID, separate from the general express id.
     */
    private String GDT_IdiomExpressId;

    public String getGDT_Appid() {
        return GDT_Appid;
    }

    public void setGDT_Appid(String GDT_Appid) {
        this.GDT_Appid = GDT_Appid;
    }

    public boolean isGDT_ExpressRewardVideoType() {
        return GDT_ExpressRewardVideoType;
    }

    public void setGDT_ExpressRewardVideoType(boolean GDT_ExpressRewardVideoType) {
        this.GDT_ExpressRewardVideoType = GDT_ExpressRewardVideoType;
    }

    public String getGDT_VideoId() {
        return GDT_VideoId;
    }

    public void setGDT_VideoId(String GDT_VideoId) {
        this.GDT_VideoId = GDT_VideoId;
    }

    public String getGDT_ExpressId() {
        return GDT_ExpressId;
    }

    public void setGDT_ExpressId(String GDT_ExpressId) {
        this.GDT_ExpressId = GDT_ExpressId;
    }

    public String getGDT_InteractionId() {
        return GDT_InteractionId;
    }

    public void setGDT_InteractionId(String GDT_InteractionId) {
        this.GDT_InteractionId = GDT_InteractionId;
    }

    public String getGDT_IdiomExpressId() {
        return GDT_IdiomExpressId;
    }

    public void setGDT_IdiomExpressId(String GDT_IdiomExpressId) {
        this.GDT_IdiomExpressId = GDT_IdiomExpressId;
    }
}
