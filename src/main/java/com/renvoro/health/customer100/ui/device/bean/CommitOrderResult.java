/*
 * Response of an order submission, read straight from the JSON body: the order number as text and
 * the total as a double, which reads as 0.0 when the key is missing.
 */
package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：提交订单返回bean（整个响应，无BaseMessage包装）
 */
public class CommitOrderResult {
    private String orderNumber;
    private double orderTotalPrice;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(double orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }
}
