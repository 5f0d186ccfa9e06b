/*
 * Request body for submitting an order. It combines the delivery details with a list of items, and
 * each item pairs a sku item id with an int quantity.
 */
package com.renvoro.health.customer100.ui.device.bean;

import java.util.List;

/**
 * 描述：提交订单发送bean
 */
public class CommitOrderSend {
    private String address;
    /**
     * Both the address text and addressId are sent, and nothing here checks that they agree.
     */
    private String addressId;
    private String phone;
    private String recipient;
    private String remark;
    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list are
     * sent too. A null list leaves the key out under Gson's default settings.
     */
    private List<OrderSimpleMerchandisesBean> orderSimpleMerchandises;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<OrderSimpleMerchandisesBean> getOrderSimpleMerchandises() {
        return orderSimpleMerchandises;
    }

    public void setOrderSimpleMerchandises(List<OrderSimpleMerchandisesBean> orderSimpleMerchandises) {
        this.orderSimpleMerchandises = orderSimpleMerchandises;
    }

    /**
     * 订单中的一项商品：sku和数量
     */
    public static class OrderSimpleMerchandisesBean {
        /**
         * Primitive int: it defaults to 0 when never set, and that 0 is still written to the JSON.
         */
        private int number;
        private String skuItemId;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getSkuItemId() {
            return skuItemId;
        }

        public void setSkuItemId(String skuItemId) {
            this.skuItemId = skuItemId;
        }
    }
}
