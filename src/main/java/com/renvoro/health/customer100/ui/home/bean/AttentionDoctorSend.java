/*
 * Paging request body carrying the caller's mobile and token plus position and count.
 */
package com.renvoro.health.customer100.ui.home.bean;

/**
 * 描述：发送分页查询bean（关注医生、签约医生、我的设备列表共用）
 */
public class AttentionDoctorSend {

    private String mobile;
    private String token;
    /**
     * These are ints, unlike the String paging fields of HealthDataPageDTO, so when left unset
     * they default to 0 rather than null.
     */
    private int position;
    private int count;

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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
