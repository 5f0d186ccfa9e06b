/*
 * Pairs a category id with its display name. Both are Strings and stay null when their key is
 * absent.
 */
package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：商城产品分类返回bean（响应为该bean的列表）
 */
public class ProductTypeResult {
    private String productTypeId;
    private String typeName;

    public String getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
