/*
 * Request body for paying an order from the wallet balance. It holds the trade number, the amount
 * as text and a title, and unlike BusinessOrderPaySend it has no payType field.
 */
package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：钱包支付发送bean
 */
public class WalletPaySend {
    private String mobile;
    private String token;
    private String outTradeNo;
    /**
     * A String, so an unset amount is left out of the JSON rather than sent as 0.
     */
    private String totalAmount;
    private String title;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
