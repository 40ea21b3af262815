/*
 * Plain holder for a platform user's id, nickname and avatar URL. The fields are public and also
 * reachable through getters and setters.
 */
package com.cyvaza.opensdk;

/**
 * 登录游戏平台的用户信息
 */
public class AppUserInfo {
    /** 用户ID */
    public String userId;
    /** 用户昵称 */
    public String nickName;
    /** 用户头像 */
    public String headImgUrl;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * Each setter returns this, so a value can be built in one chain, e.g. new
     * AppUserInfo().setUserId(id).setNickName(name).
     */
    public AppUserInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AppUserInfo setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public AppUserInfo setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
        return this;
    }
}
