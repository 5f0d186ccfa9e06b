/*
 * Details of one device, filled by Gson from the object inside a response's result. Each field is
 * matched by its exact name. Absent text keys read as null and absent numeric keys read as 0.
 */
package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：设备详情返回bean（BaseMessage的result）
 */
public class EquipmentInfoResult {
    private String equipmentId;
    private String equipmentName;
    private String equipmentCode;
    private String description;
    /**
     * Image address as text; nothing here validates it.
     */
    private String picUrl;
    private double price;
    /**
     * Kept as raw text; this bean does no date parsing.
     */
    private String shareTime;
    private String clinicId;
    private String clinicName;
    private String merchantOrder;
    /**
     * int, unlike the double price, so a value with a fraction such as 9.9 makes Gson throw a
     * parse error instead of rounding.
     */
    private int useMoney;
    /**
     * Reads as 0 when the key is missing, which cannot be told apart from a real zero.
     */
    private int useDays;

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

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

    public String getMerchantOrder() {
        return merchantOrder;
    }

    public void setMerchantOrder(String merchantOrder) {
        this.merchantOrder = merchantOrder;
    }

    public int getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(int useMoney) {
        this.useMoney = useMoney;
    }

    public int getUseDays() {
        return useDays;
    }

    public void setUseDays(int useDays) {
        this.useDays = useDays;
    }
}
