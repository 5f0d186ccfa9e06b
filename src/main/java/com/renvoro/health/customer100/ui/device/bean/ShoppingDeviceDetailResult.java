/*
 * Carries a shop product's detail: id, detail image URL, original, sell and delivery prices, and
 * an HTML description. Its getters and setters store and return values unchanged.
 */
package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：商城-设备详情bean
 */
public class ShoppingDeviceDetailResult {
    private String productId;
    private String detailsAvatarUrl;
    /**
     * Prices are doubles, so 0.1 + 0.2 gives 0.30000000000000004; rounding for display is left to
     * the caller.
     */
    private double originalPrice;
    private double sellPrice;
    private double expressPrice;
    /**
     * Holds HTML markup as plain text; any name-based mapping must match the spelling
     * detaliHtmlContent exactly.
     */
    private String detaliHtmlContent;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDetailsAvatarUrl() {
        return detailsAvatarUrl;
    }

    public void setDetailsAvatarUrl(String detailsAvatarUrl) {
        this.detailsAvatarUrl = detailsAvatarUrl;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public double getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(double expressPrice) {
        this.expressPrice = expressPrice;
    }

    public String getDetaliHtmlContent() {
        return detaliHtmlContent;
    }

    public void setDetaliHtmlContent(String detaliHtmlContent) {
        this.detaliHtmlContent = detaliHtmlContent;
    }
}
