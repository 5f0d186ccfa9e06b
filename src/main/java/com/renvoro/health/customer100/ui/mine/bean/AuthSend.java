/*
 * Request body for real-name verification: mobile and token identify the session, and name and
 * identity carry the details to check. There is no logic here; every field is a plain string with
 * a getter and setter.
 */
package com.renvoro.health.customer100.ui.mine.bean;

/**
 * 描述：实名认证发送bean
 */
public class AuthSend {

    private String mobile;
    private String token;
    private String name;
    private String identity;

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

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
