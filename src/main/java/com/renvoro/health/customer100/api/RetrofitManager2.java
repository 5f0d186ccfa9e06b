/*
 * Same client setup with 20-second timeouts aimed at the mall base URL; its getInstance hides the
 * parent's and keeps a separate instance.
 */
package com.renvoro.health.customer100.api;

/**
 * 商城后台(ApiConstants.ShoppingMallUrl)的Retrofit
 */
public class RetrofitManager2 extends RetrofitManager {
    private static RetrofitManager2 instance;

    private RetrofitManager2() {
        super(ApiConstants.ShoppingMallUrl, 20);
    }

    public static synchronized RetrofitManager2 getInstance() {
        if (instance == null) {
            instance = new RetrofitManager2();
        }
        return instance;
    }
}
