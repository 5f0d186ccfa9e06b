/*
 * SKU options of one product, read from a whole JSON body. Each key bean names an attribute and
 * lists its selectable value beans, giving a two-level tree of keys and their values. Stock and
 * price are not part of this structure; SkuInfoResult carries them.
 */
package com.renvoro.health.customer100.ui.device.bean;

import java.util.List;

/**
 * 描述：商城-产品SKU返回bean（整个响应，无BaseMessage包装）
 */
public class ShoppingDeviceSkuResult {
    private String productId;
    /**
     * Kept in the order of the JSON array; null when the key is absent.
     */
    private List<ProductSkuKeyResourcesBean> productSkuKeyResources;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<ProductSkuKeyResourcesBean> getProductSkuKeyResources() {
        return productSkuKeyResources;
    }

    public void setProductSkuKeyResources(List<ProductSkuKeyResourcesBean> productSkuKeyResources) {
        this.productSkuKeyResources = productSkuKeyResources;
    }

    /**
     * 一个SKU属性及其可选值
     */
    public static class ProductSkuKeyResourcesBean {
        private String skuKeyId;
        private String skuKeyName;
        /**
         * Holds the values belonging to this key only. It can be null or empty, so code that
         * indexes into it must check first.
         */
        private List<ProductSkuValueResourcesBean> productSkuValueResources;

        public String getSkuKeyId() {
            return skuKeyId;
        }

        public void setSkuKeyId(String skuKeyId) {
            this.skuKeyId = skuKeyId;
        }

        public String getSkuKeyName() {
            return skuKeyName;
        }

        public void setSkuKeyName(String skuKeyName) {
            this.skuKeyName = skuKeyName;
        }

        public List<ProductSkuValueResourcesBean> getProductSkuValueResources() {
            return productSkuValueResources;
        }

        public void setProductSkuValueResources(List<ProductSkuValueResourcesBean> productSkuValueResources) {
            this.productSkuValueResources = productSkuValueResources;
        }
    }

    /**
     * SKU属性的一个可选值
     */
    public static class ProductSkuValueResourcesBean {
        /**
         * Values are told apart by skuValueId; nothing here checks that display names are unique.
         */
        private String skuValueId;
        private String skuValueName;

        public String getSkuValueId() {
            return skuValueId;
        }

        public void setSkuValueId(String skuValueId) {
            this.skuValueId = skuValueId;
        }

        public String getSkuValueName() {
            return skuValueName;
        }

        public void setSkuValueName(String skuValueName) {
            this.skuValueName = skuValueName;
        }
    }
}
