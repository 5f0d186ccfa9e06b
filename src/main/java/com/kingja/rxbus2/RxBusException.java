/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.kingja.rxbus2;

/**
 * 描述:
 * RxBusDev有关的异常
 */
public class RxBusException extends RuntimeException {
    public RxBusException(String message) {
        super(message);
    }

}
