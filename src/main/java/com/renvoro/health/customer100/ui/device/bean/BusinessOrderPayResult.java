/*
 * Holds the result of a mall order payment request, filled by Gson from JSON whose keys match the
 * field names. One response carries either the orderStr text or the group of prepay fields, and
 * whichever group the JSON lacks stays null.
 */
package com.renvoro.health.customer100.ui.device.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：商城订单支付返回bean（BaseMessage的result；支付宝用orderStr，微信用预支付字段）
 */
public class BusinessOrderPayResult {
    /**
     * Gson matches this field and every one below by its exact name, so renaming a field without
     * adding a SerializedName annotation makes it read as null.
     */
    private String orderStr;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is text, so a numeric timestamp in the JSON is read as its string form and any
     * arithmetic on it needs parsing first.
     */
    private String timestamp;
    /**
     * JSON 字段名为 package（Java 关键字），故字段名为 packageX
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
