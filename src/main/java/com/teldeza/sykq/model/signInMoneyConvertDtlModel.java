/*
 * Holds sign-in money conversion detail as plain fields: int counts and amounts, a channel string
 * and two configuration lists, each with a getter and setter and no checks or derived values.
 */
package com.teldeza.sykq.model;

import java.util.List;

/**
 * Every int defaults to 0 and pid and both lists to null until their setters run, so a reader
 * cannot tell an unset value from a real 0.
 */
public class signInMoneyConvertDtlModel {
    private int subSignIn;
    private int userGetCashTimes;//剩余提现次数
    private List<WithdrawSelectConfig> withdrawConfigCache;//提现金额配置
    private int signInPrice;
    private int transferringCash;
    private int limitTimes;
    private int exc;
    private String pid;//渠道号
    private int waitPirce;//审核中的签到金
    private int txFlag;//风控通道
    private int changeStatus;//体验卡提现限制状态
    private List<SpeedUpConfigModel> speedUpConfigList;//极速提现配置

    /**
     * The list setters keep the caller's list reference and the getters return it as is, so later
     * edits to that list show up through this model.
     */
    public List<SpeedUpConfigModel> getSpeedUpConfigList() {
        return speedUpConfigList;
    }

    public void setSpeedUpConfigList(List<SpeedUpConfigModel> speedUpConfigList) {
        this.speedUpConfigList = speedUpConfigList;
    }

    public List<WithdrawSelectConfig> getWithdrawConfigCache() {
        return withdrawConfigCache;
    }

    public void setWithdrawConfigCache(List<WithdrawSelectConfig> withdrawConfigCache) {
        this.withdrawConfigCache = withdrawConfigCache;
    }

    public int getSignInPrice() {
        return signInPrice;
    }

    public void setSignInPrice(int signInPrice) {
        this.signInPrice = signInPrice;
    }

    public int getTransferringCash() {
        return transferringCash;
    }

    public void setTransferringCash(int transferringCash) {
        this.transferringCash = transferringCash;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getWaitPirce() {
        return waitPirce;
    }

    public void setWaitPirce(int waitPirce) {
        this.waitPirce = waitPirce;
    }

    public int getTxFlag() {
        return txFlag;
    }

    public void setTxFlag(int txFlag) {
        this.txFlag = txFlag;
    }

    public int getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(int changeStatus) {
        this.changeStatus = changeStatus;
    }

    public int getSubSignIn() {
        return subSignIn;
    }

    public void setSubSignIn(int subSignIn) {
        this.subSignIn = subSignIn;
    }

    public int getUserGetCashTimes() {
        return userGetCashTimes;
    }

    public void setUserGetCashTimes(int userGetCashTimes) {
        this.userGetCashTimes = userGetCashTimes;
    }

    public int getLimitTimes() {
        return limitTimes;
    }

    public void setLimitTimes(int limitTimes) {
        this.limitTimes = limitTimes;
    }

    public int getExc() {
        return exc;
    }

    public void setExc(int exc) {
        this.exc = exc;
    }
}
