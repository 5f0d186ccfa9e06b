/*
 * Request body for topping up the wallet through WeChat. It has the attach, ip and deviceInfo
 * fields that BusinessOrderPaySend also has. The amount is a double here, and there is no subject
 * or outTradeNo.
 */
package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：钱包充值-微信支付发送bean
 */
public class WalletWeChatPaySend {
    private String mobile;
    private String token;
    private String payType;
    /**
     * 19.99 is not exact in binary, so converting to cents needs rounding. Math.round(19.99 * 100)
     * gives 1999, while a plain cast gives 1998.
     */
    private double totalAmount;
    private String body;
    private String attach;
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

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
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
