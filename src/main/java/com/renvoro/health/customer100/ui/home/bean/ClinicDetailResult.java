/*
 * Holds one clinic's details together with three lists: offices, doctors and image files. Each
 * list element is a static nested bean with the same getter and setter shape. No method computes
 * anything: each setter stores its argument unchanged, and the matching getter returns that same
 * value or reference. Fields that were never set keep Java defaults: null for the Strings and
 * Lists, 0.0 for lat and lon, and 0 for starLevel.
 */
package com.renvoro.health.customer100.ui.home.bean;

import java.util.List;

/**
 * 描述：返回诊所详情bean
 */
public class ClinicDetailResult {

    private String clinicName;
    private String openingHours;
    /**
     * 诊所类型编码："1" 服务站，"2" 专科诊所，"3" 综合诊所，"4" 村卫生所，"5" 筋膜学特色诊所
     */
    private String classify;
    /**
     * clinicStatus is a String, so check it with equals on a literal, for example
     * "x".equals(getClinicStatus()). That form stays false when the field is null, while
     * getClinicStatus().equals("x") would throw.
     */
    private String clinicStatus;
    private String clinicIntroduce;
    private String edtPhone;
    /**
     * lat and lon are primitive doubles, so an unset coordinate reads as 0.0. Nothing in the bean
     * tells that apart from a real 0.0, and there is no separate flag for it.
     */
    private double lat;
    private double lon;
    /**
     * starLevel has no range check, so any int given to setStarLevel is kept as is, negative
     * values included.
     */
    private int starLevel;
    /**
     * The three lists start as null, not empty, so iterate them only after a null check. The
     * setters keep the caller's list object without copying it, so later changes through either
     * reference show up in both.
     */
    private List<SectionOfficesBean> sectionOffices;
    private List<DoctorsBean> doctors;
    private List<FilesBean> files;

    public String getClinicName() {
        return clinicName;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getClinicStatus() {
        return clinicStatus;
    }

    public void setClinicStatus(String clinicStatus) {
        this.clinicStatus = clinicStatus;
    }

    public String getClinicIntroduce() {
        return clinicIntroduce;
    }

    public void setClinicIntroduce(String clinicIntroduce) {
        this.clinicIntroduce = clinicIntroduce;
    }

    public String getEdtPhone() {
        return edtPhone;
    }

    public void setEdtPhone(String edtPhone) {
        this.edtPhone = edtPhone;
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

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public List<SectionOfficesBean> getSectionOffices() {
        return sectionOffices;
    }

    public void setSectionOffices(List<SectionOfficesBean> sectionOffices) {
        this.sectionOffices = sectionOffices;
    }

    public List<DoctorsBean> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<DoctorsBean> doctors) {
        this.doctors = doctors;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    /**
     * 诊所科室
     */
    public static class SectionOfficesBean {

        /**
         * The nested classes are static, so they can be built without an outer instance, for
         * example new ClinicDetailResult.SectionOfficesBean().
         */
        private String officeName;

        public String getOfficeName() {
            return officeName;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }
    }

    /**
     * 诊所医生
     */
    public static class DoctorsBean {

        private String doctorId;
        private String doctorName;
        private String headUrl;
        private String sectionOffice;
        /**
         * The field is spelled positio, with accessors getPositio and setPositio. DoctorInfoResult
         * and MyDoctorsResult use the same spelling.
         */
        private String positio;
        /**
         * Each doctor entry carries its own clinicName, separate from the outer clinicName, and
         * nothing keeps the two equal.
         */
        private String clinicName;
        private String speciality;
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

        public String getClinicName() {
            return clinicName;
        }

        public void setClinicName(String clinicName) {
            this.clinicName = clinicName;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        public String getEaseUserName() {
            return easeUserName;
        }

        public void setEaseUserName(String easeUserName) {
            this.easeUserName = easeUserName;
        }
    }

    /**
     * 诊所环境图片
     */
    public static class FilesBean {

        /**
         * fileUrl is plain text; nothing here checks its form or rejects null.
         */
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
