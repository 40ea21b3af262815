/*
 * Holds a friend's nickname, head image url and date as strings, plus two integer status codes.
 */
package com.teldeza.sykq.model;

public class GoodFriendModel {
    private String nickName;
    private String headUrl;
    private String date;
    /**
     * Both status fields are ints that are 0 when never set, so "unset" cannot be told apart from
     * a real 0.
     */
    private int activeStatus;
    private int withdrawStatus;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }
}
