/*
 * One page of the order list as the server returns it: page size, page number, and the orders on
 * that page. Each ContentBean is an order with its number, a status string and its items. Equality
 * and hash use only orderNumber, so two copies of the same order match even when other fields
 * differ. Items carry an image URL, a title and a unit price.
 */
package com.renvoro.health.customer100.ui.mine.bean;

import java.util.List;

/**
 * 描述：我的订单分页返回bean（整个响应，无BaseMessage包装）
 */
public class MyOrderResult {

    /**
     * This is the reported page size. Read content.size() for the number of orders actually
     * present on this page.
     */
    private int size;
    /**
     * 当前页码
     */
    private int number;
    private List<ContentBean> content;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * 订单
     */
    public static class ContentBean {

        private String orderNumber;
        private String orderStatus;
        private List<OrderItemResourceListBean> orderItemResourceList;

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

        public List<OrderItemResourceListBean> getOrderItemResourceList() {
            return orderItemResourceList;
        }

        public void setOrderItemResourceList(List<OrderItemResourceListBean> orderItemResourceList) {
            this.orderItemResourceList = orderItemResourceList;
        }

        /** One order is one row: the list's removeDuplicateList keeps a page that came twice once. */
        @Override
        public boolean equals(Object o) {
            // String.valueOf turns a null orderNumber into the text "null", so two orders with
            // null numbers compare as equal instead of throwing. An order whose number is the
            // literal text null also matches them.
            return o instanceof ContentBean && String.valueOf(orderNumber).equals(String.valueOf(((ContentBean) o).orderNumber));
        }

        @Override
        public int hashCode() {
            // Must hash the same String.valueOf form that equals compares, so that equal orders
            // fall into one hash bucket. A null number hashes like "null".
            return String.valueOf(orderNumber).hashCode();
        }

        /**
         * 订单商品
         */
        public static class OrderItemResourceListBean {

            private String avatarUrl;
            private String title;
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

            public double getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(double sellPrice) {
                this.sellPrice = sellPrice;
            }
        }
    }
}
