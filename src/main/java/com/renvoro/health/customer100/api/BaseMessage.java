/*
 * Generic envelope that Gson fills from each backend reply, with T set by the calling endpoint.
 * The no-argument constructor lets Gson create it reflectively; fields not in the reply stay null,
 * and resultCode stays 0.
 */
package com.renvoro.health.customer100.api;

/**
 * 接口返回的统一外层：resultCode为1000时成功，result为数据
 */
public class BaseMessage<T> {
    private String resultMsg;
    private int resultCode;
    private T result;

    public BaseMessage() {
    }

    public BaseMessage(String resultMsg, int resultCode, T result) {
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
        this.result = result;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
