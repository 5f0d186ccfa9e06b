/*
 * Request body for a password change: mobile and token for the session, plus the new and old
 * passwords as plain strings. The class stores them exactly as given and never compares or
 * transforms them.
 */
package com.renvoro.health.customer100.ui.mine.bean;

/**
 * 描述：修改密码发送bean
 */
public class ChangePasswordSend {

    private String mobile;
    private String token;
    private String newPwd;
    private String oldPwd;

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

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }
}
