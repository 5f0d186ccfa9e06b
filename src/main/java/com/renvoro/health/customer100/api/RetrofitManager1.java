/*
 * Same client setup aimed at the region lookup base URL, kept in its own singleton apart from the
 * parent's instance.
 */
package com.renvoro.health.customer100.api;

/**
 * 高德行政区域查询(ApiConstants.BaseUrl1)的Retrofit
 */
public class RetrofitManager1 extends RetrofitManager {
    private static RetrofitManager1 instance;

    private RetrofitManager1() {
        super(ApiConstants.BaseUrl1, 20);
    }

    public static synchronized RetrofitManager1 getInstance() {
        if (instance == null) {
            instance = new RetrofitManager1();
        }
        return instance;
    }
}
