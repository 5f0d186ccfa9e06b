/*
 * Device record returned for a scanned equipment id, filled by Gson by exact field name. Text
 * fields stay null and price stays 0 when their keys are absent.
 */
package com.renvoro.health.customer100.ui.device.bean;

import java.io.Serializable;

/**
 * 描述：扫码查询设备返回bean（BaseMessage的result），经Intent传回首页
 */
public class ScanEquipmentResult implements Serializable {
    private String equipmentId;
    private String equipmentName;
    private String equipmentCode;
    private String model;
    /**
     * The key is descr here, while EquipmentInfoResult uses description, and equipmentPicture here
     * stands where that class uses picUrl. The two beans cannot be filled from the same JSON.
     */
    private String descr;
    private String fitPeople;
    private String fitBodyPart;
    /**
     * int here but double in EquipmentInfoResult. A fractional price in the JSON makes Gson throw
     * instead of truncating, and a missing price reads as 0.
     */
    private int price;
    private String equipmentPicture;
    /**
     * Status is kept as text, and this bean does not define which values exist.
     */
    private String status;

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

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getFitPeople() {
        return fitPeople;
    }

    public void setFitPeople(String fitPeople) {
        this.fitPeople = fitPeople;
    }

    public String getFitBodyPart() {
        return fitBodyPart;
    }

    public void setFitBodyPart(String fitBodyPart) {
        this.fitBodyPart = fitBodyPart;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getEquipmentPicture() {
        return equipmentPicture;
    }

    public void setEquipmentPicture(String equipmentPicture) {
        this.equipmentPicture = equipmentPicture;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
