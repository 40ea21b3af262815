/*
 * Holds a room's detail: a cooldown as an int, several counts and coin totals as strings, a list
 * of StolenVOsModel entries and a list of role strings. The counts are text, so arithmetic on them
 * needs parsing. The lists are null until set, and their getters return the stored references
 * directly.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class StealGoldRoomDetailModel {
    /**
     * Primitive int; it reads 0 when unset, which cannot be told apart from an explicit 0.
     */
    private int  stealCD;
    /**累计已成功金币偷次数
     */
    private String  stealTotalTimes;
    /**当月已成功竟猜次数
     */
    private String stealCount;
    /**偷的金额
     */
    private String lockStealCoin;
    /*
    自己/用户偷 1：是用户   2：是自己
    */
    private String stealCoin;

    /*房间累计玩家偷金币总额
     */
    private String stolenCoin;

    /*房间累计玩家已偷List
     */
    private List<StolenVOsModel> stolenVOs;

    /*偷金角色
     */
    private List<String> stealRole;

    /**
     * Returns the count as a string, not as a number.
     */
    public String getStealCount() {
        return stealCount;
    }

    public void setStealCount(String stealCount) {
        this.stealCount = stealCount;
    }

    public String getStealTotalTimes() {
        return stealTotalTimes;
    }

    public void setStealTotalTimes(String stealTotalTimes) {
        this.stealTotalTimes = stealTotalTimes;
    }

    public String getLockStealCoin() {
        return lockStealCoin;
    }

    public void setLockStealCoin(String lockStealCoin) {
        this.lockStealCoin = lockStealCoin;
    }

    /**
     * The value is text, so callers compare it against "1" or "2" as strings.
     */
    public String getStealCoin() {
        return stealCoin;
    }

    public void setStealCoin(String stealCoin) {
        this.stealCoin = stealCoin;
    }

    public String getStolenCoin() {
        return stolenCoin;
    }

    public void setStolenCoin(String stolenCoin) {
        this.stolenCoin = stolenCoin;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object.
     */
    public List<StolenVOsModel> getStolenVOs() {
        return stolenVOs;
    }

    public void setStolenVOs(List<StolenVOsModel> stolenVOs) {
        this.stolenVOs = stolenVOs;
    }

    /**
     * Role names come back as the stored list of strings, or null when unset.
     */
    public List<String> getStealRole() {
        return stealRole;
    }

    public void setStealRole(List<String> stealRole) {
        this.stealRole = stealRole;
    }

    public int getStealCD() {
        return stealCD;
    }

    public void setStealCD(int stealCD) {
        this.stealCD = stealCD;
    }
}
