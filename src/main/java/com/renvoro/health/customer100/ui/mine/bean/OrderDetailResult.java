/*
 * Full detail of one order: number, status, shipping company and tracking, delivery address, line
 * items, two totals and a creation time. The tracking is held as a raw string and must be parsed
 * into ExptessTrack separately before its state or traces can be read. AddressResourceBean and
 * OrderItemResourceListBean are nested plain holders. The item type here adds a quantity field,
 * number, which the item type in MyOrderResult lacks, so the two item classes cannot be swapped
 * for each other.
 */
package com.renvoro.health.customer100.ui.mine.bean;

import java.util.List;

/**
 * 描述：订单详情返回bean（整个响应，无BaseMessage包装）
 */
public class OrderDetailResult {

    private String orderNumber;
    private String orderStatus;
    /**
     * 物流轨迹，JSON字符串，解析为 ExptessTrack
     */
    private String expressTrack;
    private String expressCompany;
    private AddressResourceBean addressResource;
    private List<OrderItemResourceListBean> orderItemResourceList;
    /**
     * Both totals come from the server as doubles. Nothing here sums the items or links one total
     * to the other, so show each as given, for example through FormatUtil.formatMoney.
     */
    private double itemTotalPrice;
    private double orderTotalPrice;
    private long createdDateTimeStamp;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getExpressTrack() {
        return expressTrack;
    }

    public void setExpressTrack(String expressTrack) {
        this.expressTrack = expressTrack;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public AddressResourceBean getAddressResource() {
        return addressResource;
    }

    public void setAddressResource(AddressResourceBean addressResource) {
        this.addressResource = addressResource;
    }

    public List<OrderItemResourceListBean> getOrderItemResourceList() {
        return orderItemResourceList;
    }

    public void setOrderItemResourceList(List<OrderItemResourceListBean> orderItemResourceList) {
        this.orderItemResourceList = orderItemResourceList;
    }

    public double getItemTotalPrice() {
        return itemTotalPrice;
    }

    public void setItemTotalPrice(double itemTotalPrice) {
        this.itemTotalPrice = itemTotalPrice;
    }

    public double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(double orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public long getCreatedDateTimeStamp() {
        return createdDateTimeStamp;
    }

    public void setCreatedDateTimeStamp(long createdDateTimeStamp) {
        this.createdDateTimeStamp = createdDateTimeStamp;
    }

    /**
     * 收货地址
     */
    public static class AddressResourceBean {

        /**
         * The recipient is named recipient here but addressee in AddressResult, so values must be
         * copied field by field between the two types.
         */
        private String recipient;
        private String phone;
        private String address;

        public String getRecipient() {
            return recipient;
        }

        public void setRecipient(String recipient) {
            this.recipient = recipient;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * 订单商品
     */
    public static class OrderItemResourceListBean {

        private String avatarUrl;
        private String title;
        /**
         * Quantity of this line. Nothing here computes a line total; a caller would multiply, for
         * example 3 × 12.5 = 37.5.
         */
        private int number;
        private double sellPrice;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }
    }
}
