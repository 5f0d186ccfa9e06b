/*
 * Holds a request to follow or unfollow the doctor named by doctorId, alongside mobile and token.
 * It only stores and returns values.
 */
package com.renvoro.health.customer100.ui.home.bean;

/**
 * 描述：发送关注/取消关注医生bean，concernType "1" 关注，"0" 取消关注
 */
public class DoctorAttentionSend {

    private String mobile;
    private String token;
    private String doctorId;
    /**
     * concernType is a String, so the codes must be passed as strings such as "1", not as ints.
     * Other values, including null, are kept without complaint.
     */
    private String concernType;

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

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getConcernType() {
        return concernType;
    }

    public void setConcernType(String concernType) {
        this.concernType = concernType;
    }
}
