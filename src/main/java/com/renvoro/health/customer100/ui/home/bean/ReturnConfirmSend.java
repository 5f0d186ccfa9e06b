/*
 * Holds a request to confirm a return: mobile, token, a userId and a merchantOrder. Each setter
 * stores its value unchanged for the matching getter.
 */
package com.renvoro.health.customer100.ui.home.bean;

/**
 * 描述：发送确认归还设备bean
 */
public class ReturnConfirmSend {

    private String mobile;
    private String token;
    private String userId;
    /**
     * merchantOrder is a String, so leading zeros or letters in the value survive unchanged.
     */
    private String merchantOrder;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMerchantOrder() {
        return merchantOrder;
    }

    public void setMerchantOrder(String merchantOrder) {
        this.merchantOrder = merchantOrder;
    }
}
