package com.renvoro.health.customer100.ui.device.bean;

import java.util.Map;

/**
 * 描述：支付宝SDK同步返回的支付结果（由 PayTask.payV2 返回的 Map 构造）
 */
public class PayResult {

    /**
     * 支付状态，"9000" 表示支付成功
     */
    private String resultStatus;
    /**
     * 同步返回需要验证的信息
     */
    private String result;

    /**
     * Reads the "resultStatus" and "result" entries of the map; a missing entry stays null.
     */
    public PayResult(Map<String, String> rawResult) {
        this.resultStatus = rawResult.get("resultStatus");
        this.result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
