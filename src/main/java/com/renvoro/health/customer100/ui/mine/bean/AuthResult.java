/*
 * Carries one reason string from the real-name verification response, with a plain getter and
 * setter.
 */
package com.renvoro.health.customer100.ui.mine.bean;

/**
 * 描述：实名认证返回bean
 */
public class AuthResult {

    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
