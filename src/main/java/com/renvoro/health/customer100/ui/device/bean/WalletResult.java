/*
 * Whole response of a wallet payment: a text code plus a nested object holding a message.
 */
package com.renvoro.health.customer100.ui.device.bean;

/**
 * 描述：钱包支付返回bean（整个响应，resultCode为字符串，如"1000"）
 */
public class WalletResult {
    /**
     * Compare with equals, for example "1000".equals(getResultCode()), because == would compare
     * references.
     */
    private String resultCode;
    /**
     * null when the response has no result object, so getResult().getResultMsg() needs a check.
     */
    private ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * 返回结果
     */
    public static class ResultBean {
        private String resultMsg;

        public String getResultMsg() {
            return resultMsg;
        }

        public void setResultMsg(String resultMsg) {
            this.resultMsg = resultMsg;
        }
    }
}
