/*
 * Holds a request to sign the doctor named by doctorId, with mobile, token and a free-text descr.
 * It only stores and returns values.
 */
package com.renvoro.health.customer100.ui.home.bean;

/**
 * 描述：发送签约医生（家庭医生/优选医生）bean
 */
public class SignDoctorSend {

    private String mobile;
    private String token;
    private String doctorId;
    /**
     * descr is stored as given, with no length limit or null check.
     */
    private String descr;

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

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }
}
