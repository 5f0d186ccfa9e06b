/*
 * Holds one doctor entry of a list: id, name, image URL, positio, clinic name, office, a type code
 * and easeUserName. Setters store values unchanged for the getters.
 */
package com.renvoro.health.customer100.ui.home.bean;

/**
 * 描述：返回我的医生（关注/签约）列表项bean，type "2" 优选医生，"3" 家庭医生
 */
public class MyDoctorsResult {

    private String doctorId;
    private String doctorName;
    private String headUrl;
    /**
     * Spelled positio, matching the accessor names and the other doctor beans.
     */
    private String positio;
    private String clinicName;
    private String sectionOffice;
    /**
     * type is a String, so the codes must be matched as strings, such as "3".equals(getType()).
     * Any other value, including null, is stored unchanged.
     */
    private String type;
    /**
     * easeUserName is carried unchanged and never inspected here.
     */
    private String easeUserName;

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

    public String getPositio() {
        return positio;
    }

    public void setPositio(String positio) {
        this.positio = positio;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEaseUserName() {
        return easeUserName;
    }

    public void setEaseUserName(String easeUserName) {
        this.easeUserName = easeUserName;
    }
}
