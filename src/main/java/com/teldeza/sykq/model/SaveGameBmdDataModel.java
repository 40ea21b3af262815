/*
 * Carries the user's current platform coin and play count as strings. Even the count is text, so
 * arithmetic on either value needs parsing first.
 */
package com.teldeza.sykq.model;

public class SaveGameBmdDataModel {
    /*用户当前平台币
     */
    private String latestZebraCoin;

    /*用户玩游戏的次数
     */
    private String userPlayGameTime;

    public String getLatestZebraCoin() {
        return latestZebraCoin;
    }

    public void setLatestZebraCoin(String latestZebraCoin) {
        this.latestZebraCoin = latestZebraCoin;
    }

    public String getUserPlayGameTime() {
        return userPlayGameTime;
    }

    public void setUserPlayGameTime(String userPlayGameTime) {
        this.userPlayGameTime = userPlayGameTime;
    }
}
