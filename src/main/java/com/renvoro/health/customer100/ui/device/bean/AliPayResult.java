/*
 * A plain holder whose only field, orderStr, is set and read through its setter and getter.
 */
package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：支付宝下单返回bean（BaseMessage的result）
 */
public class AliPayResult {
    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }
}
