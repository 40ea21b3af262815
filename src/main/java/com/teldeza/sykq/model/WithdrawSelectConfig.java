/*
 * Describes one withdraw amount option: its id, two amount texts, a selected flag and several
 * integer type and limit settings. The select flag is plain per-object state, so setting it on one
 * option changes no other option. Any one-at-a-time selection across a list must be kept by
 * whoever holds that list.
 */
package com.teldeza.sykq.model;

public class WithdrawSelectConfig  {


    /**
     * id : 1
     * configAmount : 0.(3
     * select : false
     * amount : 0.15
     * type : 1
     * withdrawLimitTimes : 1
     * showType : 1
     * userLimit : 1
     */

    private String id;
    /**
     * configAmount and amount are separate texts; setting one does not update the other.
     */
    private String configAmount;
    /**
     * Defaults to false for a new object, so options start unselected.
     */
    private boolean select;
    private String amount;
    private int type;
    /**
     * These int settings default to 0 when not set; a fresh object has withdrawLimitTimes 0,
     * showType 0 and userLimit 0.
     */
    private int withdrawLimitTimes;
    private int showType;
    private int userLimit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConfigAmount() {
        return configAmount;
    }

    public void setConfigAmount(String configAmount) {
        this.configAmount = configAmount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWithdrawLimitTimes() {
        return withdrawLimitTimes;
    }

    public void setWithdrawLimitTimes(int withdrawLimitTimes) {
        this.withdrawLimitTimes = withdrawLimitTimes;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getUserLimit() {
        return userLimit;
    }

    public void setUserLimit(int userLimit) {
        this.userLimit = userLimit;
    }
}
