/*
 * Plain String holders with accessors; nothing here validates, trims or masks any value.
 */
package com.teldeza.sykq.model;

/**
 * 社交账号：姓名、支付宝、银行卡、手机号码
 */
public class SaveAccountMsgModel {
    private String realName;
    private String alipay;
    /**
     * A String, so card numbers with leading zeros, or with more digits than a long holds, keep
     * their exact form.
     */
    private String bankCard;
    private String phone;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
