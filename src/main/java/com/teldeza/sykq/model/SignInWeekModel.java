/*
 * One sign-in entry holding its type, the days added and whether it was signed. Each is stored as
 * text, so status checks compare strings such as "1".
 */
package com.teldeza.sykq.model;

public class SignInWeekModel {

    /**签到类型 1：签到奖励 2：额外签到奖励
     */
    private String signInType;
    /*增加天数
     */
    private String increaseDays;
    /*签到状态 1 是已经签到 2 是未签到*/
    private String signInStatus;

    public String getSignInType() {
        return signInType;
    }

    public void setSignInType(String signInType) {
        this.signInType = signInType;
    }

    public String getIncreaseDays() {
        return increaseDays;
    }

    public void setIncreaseDays(String increaseDays) {
        this.increaseDays = increaseDays;
    }

    /**
     * Returns the status text unchanged, or null when it was never set.
     */
    public String getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(String signInStatus) {
        this.signInStatus = signInStatus;
    }
}
