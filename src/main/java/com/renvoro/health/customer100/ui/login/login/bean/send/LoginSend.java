/*
 * Holds a login request: mobile, password, type, deviceType and registrationId, all Strings. The
 * bean only stores and returns them.
 */
package com.renvoro.health.customer100.ui.login.login.bean.send;

/**
 * 描述：登录发送bean
 */
public class LoginSend {

    private String mobile;
    private String password;
    /**
     * type and deviceType are free Strings, with no check against allowed values.
     */
    private String type;
    private String deviceType;
    /**
     * registrationId gets no default; if never set it stays null.
     */
    private String registrationId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
