/*
 * Holds one delivery address as plain get and set fields. Because it is Serializable, it can go
 * into a Bundle and be read back whole on another page. Every field is a String, including the id
 * and the default flag, so compare values with equals rather than as numbers.
 */
package com.renvoro.health.customer100.ui.mine.bean;

import java.io.Serializable;

/**
 * 描述：收货地址bean（通过Bundle在页面间传递）
 */
public class AddressResult implements Serializable {

    /**
     * Fixed version id. A serialized copy only loads into a class with the same value, so change
     * it only when copies written earlier should be rejected.
     */
    private static final long serialVersionUID = 1L;

    private String addressId;
    private String addressee;
    private String mobile;
    private String address;
    /**
     * "1" 为默认地址
     */
    private String type;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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
