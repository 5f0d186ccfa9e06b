/*
 * Request body for a follow-up signed-doctor payment through Alipay. It shares mobile, token,
 * doctorId, payType, signTime and totalAmount with the wallet and WeChat variants. It differs from
 * them only in carrying subject and body.
 */
package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：签约医生后续付款-支付宝支付发送bean
 */
public class SignDoctorAliPaySend {
    private String mobile;
    private String token;
    private String doctorId;
    private String payType;
    /**
     * Raw text; this class fixes no format for the sign time.
     */
    private String signTime;
    /**
     * A String here, whereas the wallet recharge beans hold the amount as a double. A value like
     * 30 must therefore be set as "30".
     */
    private String totalAmount;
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

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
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
}
