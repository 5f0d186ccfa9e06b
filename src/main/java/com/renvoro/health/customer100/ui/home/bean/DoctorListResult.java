/*
 * Holds one doctor entry of a list: the doctor's id, name and image URL, the clinic name, office,
 * address, distance and two phone fields. Each setter stores its value unchanged for the matching
 * getter to return.
 */
package com.renvoro.health.customer100.ui.home.bean;

/**
 * 描述：返回首页医生列表项bean
 */
public class DoctorListResult {

    private String doctorId;
    private String doctorName;
    private String headUrl;
    /**
     * clinicName and address are flat Strings rather than a nested clinic bean, so one entry
     * describes exactly one clinic.
     */
    private String clinicName;
    private String sectionOffice;
    private String address;
    /**
     * distance is a String, returned exactly as set, with no numeric parsing or unit handling.
     */
    private String distance;
    /**
     * mobile and edtPhone are independent fields. Setting one leaves the other untouched, and
     * either may be null.
     */
    private String mobile;
    private String edtPhone;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getClinicName() {
        return clinicName;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public String getSectionOffice() {
        return sectionOffice;
    }

    public void setSectionOffice(String sectionOffice) {
        this.sectionOffice = sectionOffice;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEdtPhone() {
        return edtPhone;
    }

    public void setEdtPhone(String edtPhone) {
        this.edtPhone = edtPhone;
    }
}
