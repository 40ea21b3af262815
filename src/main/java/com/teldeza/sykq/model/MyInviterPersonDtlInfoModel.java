/*
 * Holds an inviter's nickname, head image url and two account strings, all null until set.
 */
package com.teldeza.sykq.model;

public class MyInviterPersonDtlInfoModel {
    private String nickName;
    /**
     * The two account fields are independent; either one, or both, may be null.
     */
    private String headUrl;
    private String wxAccount;
    private String qqAccount;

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

    public String getWxAccount() {
        return wxAccount;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }

    public String getQqAccount() {
        return qqAccount;
    }

    public void setQqAccount(String qqAccount) {
        this.qqAccount = qqAccount;
    }
}
