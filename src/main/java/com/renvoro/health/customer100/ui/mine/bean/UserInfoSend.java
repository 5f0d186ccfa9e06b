/*
 * Minimal request body carrying only the session's mobile and token, for calls that need nothing
 * else to identify the user.
 */
package com.renvoro.health.customer100.ui.mine.bean;

/**
 * 描述：只带手机号和token的通用请求bean
 */
public class UserInfoSend {

    private String mobile;
    private String token;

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
}
