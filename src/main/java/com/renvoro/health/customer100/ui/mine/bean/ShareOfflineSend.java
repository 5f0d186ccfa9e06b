/*
 * Request body for paying a shared device's deposit offline: the session's mobile and token, the
 * equipment id, a pay type and the total amount, all as strings.
 */
package com.renvoro.health.customer100.ui.mine.bean;

/**
 * 描述：线下共享设备押金支付发送bean
 */
public class ShareOfflineSend {

    private String mobile;
    private String token;
    private String equipmentId;
    private String payType;
    /**
     * A String, not a number, and nothing here validates it. FormatUtil.formatMoney(20) gives
     * "20.00" if two decimals are wanted.
     */
    private String totalAmount;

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

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
