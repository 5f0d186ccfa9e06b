/*
 * Holds a request for a verification code: the mobile number and a String type code.
 */
package com.renvoro.health.customer100.ui.login.login.bean.send;

/**
 * 描述：获取短信验证码发送bean
 */
public class VerifyCodeSend {

    /**
     * mobile is stored as given, with no format check.
     */
    private String mobile;
    /**
     * "1" 注册，"2" 忘记密码
     */
    private String type;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
