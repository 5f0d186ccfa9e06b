/*
 * Request body for WeChat prepay on an existing trade number. The amount is text, and only body
 * and ip describe the payment.
 */
package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：微信支付预下单发送bean
 */
public class WeChatPreSend {
    private String mobile;
    private String token;
    private String outTradeNo;
    /**
     * A String like the other order-payment beans, so 9.9 is set as "9.9".
     */
    private String totalAmount;
    private String body;
    private String ip;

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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
