/*
 * One wallet transaction row: amount, pay-channel code, last-update time and a title. The time is
 * a string rather than a long, so it must be parsed, for example with Long.parseLong, before
 * building a Date; a blank value makes that parse throw.
 */
package com.renvoro.health.customer100.ui.mine.bean;

/**
 * 描述：钱包交易记录bean
 */
public class WalletDetailResult {

    private double amount;
    /**
     * "1" 为支付宝，其他为微信
     */
    private String payType;
    /**
     * 时间戳字符串
     */
    private String lastUpdatedDate;
    private String title;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
