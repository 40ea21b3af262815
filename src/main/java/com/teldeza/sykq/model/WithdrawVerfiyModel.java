/*
 * Carries a withdrawal verification payload as plain mutable fields: a list of
 * WithdrawTaskStateModel entries plus five int status and count values, each with a getter and
 * setter and no checks or derived values. Unset int fields read as 0 and the list reads as null
 * until setList is called, so callers must handle a null list.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class WithdrawVerfiyModel {
    /**
     * getList returns this same reference, so changes made through it alter the model's list.
     */
    private List<WithdrawTaskStateModel> list;
    private int withdrawStatus;
    private int coolDown;
    private int subWithdrawCount;
    private int userType;
    private int subWithdrawStatus;//用户提现通道

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public List<WithdrawTaskStateModel> getList() {
        return list;
    }

    public void setList(List<WithdrawTaskStateModel> list) {
        this.list = list;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public int getCoolDown() {
        return coolDown;
    }

    public void setCoolDown(int coolDown) {
        this.coolDown = coolDown;
    }

    public int getSubWithdrawCount() {
        return subWithdrawCount;
    }

    public void setSubWithdrawCount(int subWithdrawCount) {
        this.subWithdrawCount = subWithdrawCount;
    }

    public int getSubWithdrawStatus() {
        return subWithdrawStatus;
    }

    public void setSubWithdrawStatus(int subWithdrawStatus) {
        this.subWithdrawStatus = subWithdrawStatus;
    }
}
