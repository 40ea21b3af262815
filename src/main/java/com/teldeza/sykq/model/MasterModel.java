/*
 * Holds an image link, an invite count and an earnings total, all as Strings, so the count and the
 * total must be parsed before any math.
 */
package com.teldeza.sykq.model;

public class MasterModel {
    private String headUrl;//头像
    /**
     * A count kept as text, so "12" compared as a String sorts before "9".
     */
    private String inviteNums;//邀请好友
    private String totalEarnings;//总赚取数额

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getInviteNums() {
        return inviteNums;
    }

    public void setInviteNums(String inviteNums) {
        this.inviteNums = inviteNums;
    }

    public String getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(String totalEarnings) {
        this.totalEarnings = totalEarnings;
    }
}
