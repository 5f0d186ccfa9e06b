/*
 * Holds only the error text that Gson reads from a failed reply.
 */
package com.renvoro.health.customer100.api;

/**
 * 请求失败(非2xx)时返回体里的错误信息
 */
public class ErrorMessage {
    private String message;

    public String getMessage() {
        return message;
    }
}
