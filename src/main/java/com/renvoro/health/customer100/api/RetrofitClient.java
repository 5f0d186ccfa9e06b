/*
 * Supplies one shared Retrofit instance set up for RxJava 2 observables and default Gson JSON
 * conversion.
 */
package com.renvoro.health.customer100.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit对象的创建
 */

public class RetrofitClient {

    private RetrofitClient() {

    }

    public static Retrofit getInstance() {
        return ClientHolder.retrofit;
    }

    /**
     * Holder idiom: the JVM builds retrofit once, on the first getInstance call, with no explicit
     * locking.
     */
    private static class ClientHolder {
        private static Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://203.0.113.10/server/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }
}
