/*
 * Holds an equipment query: mobile and token plus an equipmentId. Values are stored and returned
 * unchanged.
 */
package com.renvoro.health.customer100.ui.home.bean;

/**
 * 描述：发送设备查询bean（设备详情、扫码查询设备共用）
 */
public class EquipmentInfoSend {

    private String mobile;
    private String token;
    /**
     * equipmentId is kept exactly as given, with no trimming or format check.
     */
    private String equipmentId;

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

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }
}
