/*
 * Targets the same base URL as RetrofitManager but with 60-second timeouts, in a separate
 * singleton so both clients can coexist.
 */
package com.renvoro.health.customer100.api;

/**
 * 应用后台的文件上传，超时更长的Retrofit
 */
public class RetrofitManagerFile extends RetrofitManager {
    private static RetrofitManagerFile instance;

    private RetrofitManagerFile() {
        super(ApiConstants.BaseUrl, 60);
    }

    public static synchronized RetrofitManagerFile getInstance() {
        if (instance == null) {
            instance = new RetrofitManagerFile();
        }
        return instance;
    }
}
