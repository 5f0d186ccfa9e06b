/*
 * One entry of the user's device list, holding the id, name, description, image address and share
 * time as Strings. It carries a subset of EquipmentInfoResult's data, but the key here is name
 * rather than equipmentName. The two beans therefore cannot read each other's JSON
 * interchangeably.
 */
package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：我的设备列表项返回bean（BaseMessage的result列表元素）
 */
public class MyEquipmentResult {
    private String equipmentId;
    private String name;
    private String description;
    private String picUrl;
    private String shareTime;

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }
}
