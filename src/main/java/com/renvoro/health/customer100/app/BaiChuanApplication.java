/*
 * Stores the application context at process start for code without a Context of its own; null
 * before onCreate runs.
 */
package com.renvoro.health.customer100.app;

import android.app.Application;
import android.content.Context;

/**
 * 应用：保存全局Context
 */
public class BaiChuanApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
