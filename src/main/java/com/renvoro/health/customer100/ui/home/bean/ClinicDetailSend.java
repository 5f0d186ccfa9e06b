/*
 * Holds a clinic-detail query: mobile and token, the clinicId to look up, and a count. It only
 * stores and returns values.
 */
package com.renvoro.health.customer100.ui.home.bean;

/**
 * 描述：发送诊所详情查询bean
 */
public class ClinicDetailSend {

    private String mobile;
    private String token;
    private String clinicId;
    /**
     * count is a primitive int, so leaving it unset reads as 0 rather than as absent.
     */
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

    public String getClinicId() {
        return clinicId;
    }

    public void setClinicId(String clinicId) {
        this.clinicId = clinicId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
