package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：修改订单状态为已支付的返回bean（整个响应，无BaseMessage包装）。
 * The response body is not read by any caller, so the bean has no members.
 */
public class changeOrderStatusResult {
}
