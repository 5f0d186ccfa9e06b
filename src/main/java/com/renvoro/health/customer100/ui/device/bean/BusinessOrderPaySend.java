/*
 * Request body for paying a mall order. Every value is a String, amounts and type codes included,
 * so the caller converts numbers to text before setting them. A field that is never set stays
 * null.
 */
package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：商城订单支付发送bean（payType：1支付宝，2微信，3钱包）
 */
public class BusinessOrderPaySend {
    private String mobile;
    private String token;
    /**
     * Holds the code as text, for example "2" rather than 2, so an int code must go through
     * String.valueOf first.
     */
    private String payType;
    private String outTradeNo;
    /**
     * Text, not a number: an amount such as 12.5 must be set as "12.5", and this class does not
     * check the format.
     */
    private String totalAmount;
    private String subject;
    private String body;
    private String attach;
    /**
     * attach, ip and deviceInfo are the same extra fields that WalletWeChatPaySend carries next to
     * body.
     */
    private String ip;
    private String deviceInfo;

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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
