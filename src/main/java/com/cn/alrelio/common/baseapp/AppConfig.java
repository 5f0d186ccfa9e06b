/*
 * Static settings: a constant log tag plus three public, non-final strings that other code can
 * reassign.
 */
package com.cn.alrelio.common.baseapp;

public class AppConfig {
    public static final String DEBUG_TAG= "logger";

    public static  String API_FIRE_TOKEN = "YOUR_API_FIRE_TOKEN";
    public static  String APP_FIRE_ID = "YOUR_APP_FIRE_ID";
    public static  String APP_ID = "";
}
