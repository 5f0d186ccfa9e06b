/*
 * Holds one doctor's profile, including follow state and a list of the doctor's clinics with their
 * names and coordinates. The class and its nested ClinicListBean both implement Serializable, so a
 * whole instance, list included, can go through Java serialization. That works only if the List
 * object passed to setClinicList is itself serializable. Getters and setters pass values through
 * unchanged.
 */
package com.renvoro.health.customer100.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：返回医生详情bean（以 Serializable 放入 Bundle 的 "doctorInfo" 传给签约、定位页面）
 */
public class DoctorInfoResult implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping a field changes that value, and a copy serialized from the old shape then fails
     * to read back.
     */
    private String doctorId;
    private String doctorName;
    private String headUrl;
    private String sectionOffice;
    private String positio;
    private String mobile;
    private String education;
    private String introduced;
    private String selfDescription;
    private String speciality;
    /**
     * 认证类型，为 "0" 时医生详情页不显示认证标识
     */
    private String authorizedType;
    /**
     * 关注状态，"1" 为已关注
     */
    private String concernType;
    /**
     * easeUserName is carried as a plain String and is never inspected by this class.
     */
    private String easeUserName;
    /**
     * clinicList stays null until set, so check for both null and empty before reading an element
     * such as get(0).
     */
    private List<ClinicListBean> clinicList;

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

    public String getSectionOffice() {
        return sectionOffice;
    }

    public void setSectionOffice(String sectionOffice) {
        this.sectionOffice = sectionOffice;
    }

    public String getPositio() {
        return positio;
    }

    public void setPositio(String positio) {
        this.positio = positio;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getIntroduced() {
        return introduced;
    }

    public void setIntroduced(String introduced) {
        this.introduced = introduced;
    }

    public String getSelfDescription() {
        return selfDescription;
    }

    public void setSelfDescription(String selfDescription) {
        this.selfDescription = selfDescription;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getAuthorizedType() {
        return authorizedType;
    }

    public void setAuthorizedType(String authorizedType) {
        this.authorizedType = authorizedType;
    }

    public String getConcernType() {
        return concernType;
    }

    /**
     * To test for the followed code, write "1".equals(getConcernType()). It returns false for null
     * without throwing.
     */
    public void setConcernType(String concernType) {
        this.concernType = concernType;
    }

    public String getEaseUserName() {
        return easeUserName;
    }

    public void setEaseUserName(String easeUserName) {
        this.easeUserName = easeUserName;
    }

    public List<ClinicListBean> getClinicList() {
        return clinicList;
    }

    public void setClinicList(List<ClinicListBean> clinicList) {
        this.clinicList = clinicList;
    }

    /**
     * 医生所在诊所
     */
    public static class ClinicListBean implements Serializable {

        /**
         * ClinicListBean must be Serializable too, because its elements are written along with the
         * outer object. Without it, serialization throws NotSerializableException.
         */
        private String clinicName;
        /**
         * Coordinates here default to 0.0 when not set.
         */
        private double lat;
        private double lon;

        public String getClinicName() {
            return clinicName;
        }

        public void setClinicName(String clinicName) {
            this.clinicName = clinicName;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
}
