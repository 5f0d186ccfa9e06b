/*
 * Gson target for a scanned code's JSON; both fields are read as strings, so type arrives as text
 * such as "2" rather than a number.
 */
package com.renvoro.health.customer100.bean;

/**
 * 描述：医生二维码内容 {"type":"2","doctorId":...}，扫码后打开医生主页
 */
public class DoctorQRcode {
    private String type;
    private String doctorId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
