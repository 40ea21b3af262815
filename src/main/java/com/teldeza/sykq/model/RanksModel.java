/*
 * Data holder for one row of four values: a nickname, a head image URL, a friend count and an
 * earnings value, with plain accessors.
 */
package com.teldeza.sykq.model;

public class RanksModel {
    private String nickName;
    private String headUrl;
    /**
     * An int, so an unset value reads as 0; earnings below is a String and is passed through
     * without parsing.
     */
    private int friendNums;
    private String earnings;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getFriendNums() {
        return friendNums;
    }

    public void setFriendNums(int friendNums) {
        this.friendNums = friendNums;
    }

    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }
}
