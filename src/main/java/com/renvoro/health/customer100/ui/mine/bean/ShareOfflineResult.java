package com.renvoro.health.customer100.ui.mine.bean;

/**
 * 描述：线下共享设备押金支付返回bean（调用方目前不读取任何字段）
 */
public class ShareOfflineResult {
}
