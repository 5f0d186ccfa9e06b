/*
 * Describes a product's SKU selection for sending: the product id plus a list of key id and value
 * id pairs.
 */
package com.renvoro.health.customer100.ui.device.bean;

import java.util.List;

/**
 * 描述：发送sku选择信息bean
 */
public class SkuInfoSend {

    private String productId;
    private List<SkuMsgsBean> skuMsgs;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<SkuMsgsBean> getSkuMsgs() {
        return skuMsgs;
    }

    public void setSkuMsgs(List<SkuMsgsBean> skuMsgs) {
        this.skuMsgs = skuMsgs;
    }

    /**
     * Static, so entries can be created without an enclosing SkuInfoSend; each pairs one option
     * key id with its chosen value id.
     */
    public static class SkuMsgsBean {

        private String skuKeyId;
        private String skuValueId;

        public String getSkuKeyId() {
            return skuKeyId;
        }

        public void setSkuKeyId(String skuKeyId) {
            this.skuKeyId = skuKeyId;
        }

        public String getSkuValueId() {
            return skuValueId;
        }

        public void setSkuValueId(String skuValueId) {
            this.skuValueId = skuValueId;
        }
    }
}
