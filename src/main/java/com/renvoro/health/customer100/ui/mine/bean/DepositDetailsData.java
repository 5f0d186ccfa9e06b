/*
 * One row of deposit history: when it was created, the amount paid, and the device it was for,
 * with that device's name and picture.
 */
package com.renvoro.health.customer100.ui.mine.bean;

/**
 * 描述：押金明细bean
 */
public class DepositDetailsData {

    /**
     * 创建时间，毫秒时间戳
     */
    private long creationDate;
    /**
     * Amount as a double. Format it for display, for example FormatUtil.formatMoney(99.9), which
     * gives "99.90".
     */
    private double price;
    private String equipmentName;
    private String equipmentPicture;

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getEquipmentPicture() {
        return equipmentPicture;
    }

    public void setEquipmentPicture(String equipmentPicture) {
        this.equipmentPicture = equipmentPicture;
    }
}
