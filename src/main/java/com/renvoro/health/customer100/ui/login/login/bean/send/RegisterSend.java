/*
 * Holds a registration request: mobile, a verification code, a password and an int type. Setters
 * store values unchanged for the getters.
 */
package com.renvoro.health.customer100.ui.login.login.bean.send;

/**
 * 描述：注册发送bean
 */
public class RegisterSend {

    private String mobile;
    /**
     * 字段名按调用方的拼写（getVerifiyCode/setVerifiyCode）
     */
    private String verifiyCode;
    private String password;
    /**
     * 验证码类型，取 VerificationCodeConstants 中的 int 常量
     */
    private int type;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerifiyCode() {
        return verifiyCode;
    }

    public void setVerifiyCode(String verifiyCode) {
        this.verifiyCode = verifiyCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getType() {
        return type;
    }

    /**
     * type is an int here, while VerifyCodeSend.type is a String. A value copied between them
     * needs conversion, for example Integer.parseInt("1") or String.valueOf(1).
     */
    public void setType(int type) {
        this.type = type;
    }
}
