/*
 * Holds the figures shown after one game round: a play time, a coin amount as text and a list of
 * award entries.
 */
package com.teldeza.sykq.model;

import java.util.List;

/**
 * 单局游戏后弹框数据
 *
 */
public class UserGameWinShowModel {
    /**
     * Primitive int, so a play time that was never set reads as 0.
     */
    private int userGamePlayTime;
    private String userGameZebraCoin;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * changes made through either show up in this model.
     */
    private List<AwardListModel> awardList;

    public int getUserGamePlayTime() {
        return userGamePlayTime;
    }

    public void setUserGamePlayTime(int userGamePlayTime) {
        this.userGamePlayTime = userGamePlayTime;
    }

    public String getUserGameZebraCoin() {
        return userGameZebraCoin;
    }

    public void setUserGameZebraCoin(String userGameZebraCoin) {
        this.userGameZebraCoin = userGameZebraCoin;
    }

    public List<AwardListModel> getAwardList() {
        return awardList;
    }

    public void setAwardList(List<AwardListModel> awardList) {
        this.awardList = awardList;
    }
}
