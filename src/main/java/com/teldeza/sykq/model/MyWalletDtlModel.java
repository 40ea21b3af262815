/*
 * Holds wallet details as a mix of int counters and flags, String amounts, two config lists and
 * two nullable Integer fields, each behind a plain getter and setter. Some amounts appear as ints
 * and others as Strings, and each is set on its own, so no setter updates a related field. Lists
 * are returned as the stored references, not copies.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class MyWalletDtlModel {
    private String pid;
    private int cashStatus;//余额
    private int userGetCashTimes;//累计提现次数
    private int exc;//今日新增
    private int limitTimes;//总计服务人次
    private int realCashStatus;//真钱
    /**
     * An int amount, so a fractional value such as 1.5 cannot be held here, unlike in the String
     * amount fields.
     */
    private int transferringCash;//转账金额
    private String zebraCoin;//斑马币
    private String realCash;//真实的红包
    /**
     * The note gives meaning only to 1 and 0; any other int is stored unchanged, and an unset flag
     * reads as 0.
     */
    private int txFlag;//提现开关 1 是 0 关
    private String userBalance;//余额
    private String cashBalance;//可提现金额
    /**
     * The list is held by reference; getWithdrawConfig returns the same instance, so edits through
     * it change this object.
     */
    private List<WithdrawSelectConfig> withdrawConfig;//提现渠道
    private List<SpeedUpConfigModel> speedUpConfig;//加速单价
    /**
     * A nullable Integer, so test it for null before comparing; unboxing null throws
     * NullPointerException.
     */
    private Integer withdrawCD;//4点领取
    /**
     * Unlike the int txFlag, this Integer has three possible states (null, 0 or any other value),
     * so a null check must come before any test against 0 or 1.
     */
    private Integer adFlag;//广告开关

    public Integer getAdFlag() {
        return adFlag;
    }

    public void setAdFlag(Integer adFlag) {
        this.adFlag = adFlag;
    }

    public Integer getWithdrawCD() {
        return withdrawCD;
    }

    public void setWithdrawCD(Integer withdrawCD) {
        this.withdrawCD = withdrawCD;
    }

    public int getTransferringCash() {
        return transferringCash;
    }

    public void setTransferringCash(int transferringCash) {
        this.transferringCash = transferringCash;
    }

    public String getZebraCoin() {
        return zebraCoin;
    }

    public void setZebraCoin(String zebraCoin) {
        this.zebraCoin = zebraCoin;
    }

    public String getRealCash() {
        return realCash;
    }

    public void setRealCash(String realCash) {
        this.realCash = realCash;
    }

    public List<SpeedUpConfigModel> getSpeedUpConfig() {
        return speedUpConfig;
    }

    public void setSpeedUpConfig(List<SpeedUpConfigModel> speedUpConfig) {
        this.speedUpConfig = speedUpConfig;
    }

    public String getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    public List<WithdrawSelectConfig> getWithdrawConfig() {
        return withdrawConfig;
    }

    public void setWithdrawConfig(List<WithdrawSelectConfig> withdrawConfig) {
        this.withdrawConfig = withdrawConfig;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getTxFlag() {
        return txFlag;
    }

    public void setTxFlag(int txFlag) {
        this.txFlag = txFlag;
    }

    public int getCashStatus() {
        return cashStatus;
    }

    public void setCashStatus(int cashStatus) {
        this.cashStatus = cashStatus;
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

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public int getRealCashStatus() {
        return realCashStatus;
    }

    public void setRealCashStatus(int realCashStatus) {
        this.realCashStatus = realCashStatus;
    }
}
