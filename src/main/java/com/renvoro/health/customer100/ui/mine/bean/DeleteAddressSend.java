/*
 * Request body naming one delivery address to delete by its addressId, sent with the session's
 * mobile and token. All three fields are plain strings with no checks.
 */
package com.renvoro.health.customer100.ui.mine.bean;

/**
 * 描述：删除收货地址发送bean
 */
public class DeleteAddressSend {

    private String mobile;
    private String token;
    private String addressId;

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

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
