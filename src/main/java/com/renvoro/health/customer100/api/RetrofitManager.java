/*
 * Builds one Retrofit client per backend with shared timeouts and Gson rules, and exposes its
 * ApiService proxy. Subclasses reuse the constructor with another base URL or timeout, each behind
 * its own lazily created singleton.
 */
package com.renvoro.health.customer100.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 应用后台(ApiConstants.BaseUrl)的Retrofit
 */
public class RetrofitManager {
    /**
     * 系统属性：给出时以它的协议、主机和端口(如 http://127.0.0.1:8080)替换各后台地址的，路径不变
     */
    public static final String SERVER_PROPERTY = "customer100.server";

    private static RetrofitManager instance;
    private final Retrofit retrofit;
    public ApiService mApiService;

    /**
     * Package-private so only this package and subclasses create clients; connect, read and write
     * timeouts all use the same number of seconds.
     */
    RetrofitManager(String baseUrl, long timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        // As a type hierarchy adapter, BeanTypeDeserializer handles BaseMessage and every subclass
        // of it.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .registerTypeHierarchyAdapter(BaseMessage.class, new BeanTypeDeserializer<>())
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl(baseUrl))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        mApiService = retrofit.create(ApiService.class);
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            // Created on first use with 20-second timeouts; synchronized so concurrent first calls
            // build only one.
            instance = new RetrofitManager(ApiConstants.BaseUrl, 20);
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    static String baseUrl(String given) {
        // Read once per client at construction, so setting the property later has no effect on
        // clients already built.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return given;
        }
        URI uri = URI.create(given);
        // Trailing slashes of the override are trimmed, so an override ending in "/" plus a path
        // "/api/" keeps one slash between them; any query in the given URL is not carried over.
        return server.replaceAll("/+$", "") + uri.getRawPath();
    }
}
