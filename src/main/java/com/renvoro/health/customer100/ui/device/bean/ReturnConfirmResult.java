/*
 * Holds the outcome of a return confirmation as three strings: result, balance and message, with
 * plain getters and setters that do no checks.
 */
package com.renvoro.health.customer100.ui.device.bean;

public class ReturnConfirmResult {
    /**
     * 操作结果
     */
    private String resultOper;
    /**
     * 余额
     */
    private String balance;
    /**
     * 返回消息
     */
    private String resultMsg;

    public String getResultOper() {
        return resultOper;
    }

    public void setResultOper(String resultOper) {
        this.resultOper = resultOper;
    }

    /**
     * The balance is text, so any arithmetic needs the caller to parse it first.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
