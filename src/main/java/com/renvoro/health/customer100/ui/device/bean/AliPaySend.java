/*
 * A plain request holder for placing an Alipay order. Its five string fields are set one by one
 * before sending, with no checks or defaults, so any field left unset stays null.
 */
package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：支付宝支付下单发送bean
 */
public class AliPaySend {
    private String mobile;
    private String token;
    private String outTradeNo;
    /**
     * The amount is a string and passes through unchanged, so its format is whatever the caller
     * sets.
     */
    private String totalAmount;
    private String subject;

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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
