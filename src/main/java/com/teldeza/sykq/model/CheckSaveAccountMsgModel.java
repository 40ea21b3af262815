/*
 * Wraps a single SaveAccountMsgModel holding saved account details, and it is null until set.
 */
package com.teldeza.sykq.model;

/**
 * 查询银行卡，支付宝，手机号码
 */
public class CheckSaveAccountMsgModel {
    private SaveAccountMsgModel account;

    public SaveAccountMsgModel getAccount() {
        return account;
    }

    public void setAccount(SaveAccountMsgModel account) {
        this.account = account;
    }

}
