/*
 * Holds a request to add an address: mobile and token, plus the name, phone and address text. Each
 * setter stores its value unchanged for the matching getter.
 */
package com.renvoro.health.customer100.ui.mine.bean;

/**
 * 描述：新增收货地址发送bean
 */
public class AddAddressSend {

    private String mobile;
    private String token;
    /**
     * name, phone and address are separate from mobile and token. phone and mobile are independent
     * fields, never compared or merged here, and each stays null until set.
     */
    private String name;
    private String phone;
    private String address;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
