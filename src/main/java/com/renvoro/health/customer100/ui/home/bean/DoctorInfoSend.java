/*
 * Holds a doctor-detail query: mobile and token plus the doctorId to look up. Values are stored
 * and returned as given.
 */
package com.renvoro.health.customer100.ui.home.bean;

/**
 * 描述：发送医生详情查询bean
 */
public class DoctorInfoSend {

    private String mobile;
    private String token;
    /**
     * doctorId is stored unchanged; a null id stays null.
     */
    private String doctorId;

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
}
