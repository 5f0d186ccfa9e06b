package com.renvoro.health.customer100.ui.login.login.constants;

/**
 * 短信验证码常量
 *
 */
public class VerificationCodeConstants {

    /**
     * 注册验证码
     */
    public static int Register = 1;

    /**
     * 忘记密码验证码
     */
    public static int ForgetPassword = 2;

}
