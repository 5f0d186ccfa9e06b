/*
 * Holds one clinic entry of a list: id, name, image URL, address, an office-name text, a distance
 * and coordinates. Setters store values unchanged and getters return them.
 */
package com.renvoro.health.customer100.ui.home.bean;

/**
 * 描述：返回诊所列表项bean（首页诊所列表、搜索结果共用）
 */
public class ClinicListResult {

    private String clinicId;
    private String clinicName;
    private String headUrl;
    private String address;
    /**
     * officeNameStr is a single String, unlike the SectionOfficesBean list in ClinicDetailResult.
     * This bean neither splits it into parts nor joins parts into it.
     */
    private String officeNameStr;
    /**
     * distance is held as a String, not a number, so it comes back exactly as set, with no unit
     * conversion or formatting.
     */
    private String distance;
    /**
     * Unset coordinates read as 0.0.
     */
    private double lat;
    private double lon;

    public String getClinicId() {
        return clinicId;
    }

    public void setClinicId(String clinicId) {
        this.clinicId = clinicId;
    }

    public String getClinicName() {
        return clinicName;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOfficeNameStr() {
        return officeNameStr;
    }

    public void setOfficeNameStr(String officeNameStr) {
        this.officeNameStr = officeNameStr;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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
