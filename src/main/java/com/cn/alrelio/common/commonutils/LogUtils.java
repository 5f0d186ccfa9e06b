package com.cn.alrelio.common.commonutils;

import android.util.Log;

import com.cn.alrelio.common.baseapp.AppConfig;

/**
 * Thin wrappers over android.util.Log. Without a tag, AppConfig.DEBUG_TAG is used.
 */
public class LogUtils {

    public static void logd(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void loge(String msg) {
        Log.e(AppConfig.DEBUG_TAG, String.valueOf(msg));
    }
}
