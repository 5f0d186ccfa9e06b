/*
 * Details of one chosen SKU item, with the price as a double and the stock count as an int. Absent
 * numeric keys read as 0, so a zero stockNumber may mean no stock or a missing key.
 */
package com.renvoro.health.customer100.ui.device.bean;

import java.io.Serializable;

/**
 * 描述：所选sku信息返回bean（整个响应，无BaseMessage包装），经Intent传给提交订单页
 */
public class SkuInfoResult implements Serializable {
    private String skuItemId;
    private String title;
    private String skuName;
    private String avatarUrl;
    /**
     * A double, so prices are binary fractions and sums can show rounding error, for example 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double sellPrice;
    private int stockNumber;

    public String getSkuItemId() {
        return skuItemId;
    }

    public void setSkuItemId(String skuItemId) {
        this.skuItemId = skuItemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public int getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(int stockNumber) {
        this.stockNumber = stockNumber;
    }
}
