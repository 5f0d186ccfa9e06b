/*
 * Request body for topping up the wallet through Alipay. Unlike the order and signed-doctor beans,
 * it holds totalAmount as a double, which Gson writes as a JSON number such as 50.0.
 */
package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：钱包充值-支付宝支付发送bean
 */
public class WalletAliPaySend {
    private String mobile;
    private String token;
    private String payType;
    /**
     * Primitive double, so an unset amount is sent as 0.0 instead of being left out.
     */
    private double totalAmount;
    private String subject;
    private String body;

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

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
