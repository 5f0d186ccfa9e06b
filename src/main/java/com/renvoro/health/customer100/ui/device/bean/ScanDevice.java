/*
 * Gson target for a scanned QR payload. Because type is a String field, a code written as the
 * number 1 in the JSON still arrives as "1".
 */
package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：设备二维码内容 {"type":"1","equipmentId":...}，扫码后按equipmentId查询设备
 */
public class ScanDevice {
    private String type;
    private String equipmentId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }
}
