/*
 * Holds a password-reset request: mobile, a verifyCode, the new pwd and a token. Values are stored
 * and returned unchanged.
 */
package com.renvoro.health.customer100.ui.login.login.bean.send;

/**
 * 描述：忘记密码发送bean
 */
public class ForgetPwdSend {

    private String mobile;
    private String verifyCode;
    /**
     * The field is named pwd, unlike password in LoginSend and RegisterSend, so code moving a
     * value between these beans must use the matching accessor.
     */
    private String pwd;
    private String token;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
