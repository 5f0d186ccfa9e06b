/*
 * Request body for editing a delivery address. Mobile and token identify the session, addressId
 * picks the address, and name, phone, address and type carry the new values.
 */
package com.renvoro.health.customer100.ui.mine.bean;

/**
 * 描述：编辑收货地址发送bean
 */
public class EditAddressSend {

    private String mobile;
    private String token;
    private String addressId;
    private String name;
    /**
     * Sent as its own field, separate from mobile above, so filling one does not fill the other.
     */
    private String phone;
    private String address;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
