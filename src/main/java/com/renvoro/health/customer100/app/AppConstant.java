/*
 * Holds two string constants: a tab-position key and SERVICE_NUM.
 */
package com.renvoro.health.customer100.app;

public class AppConstant {
    public static final String HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION";
    public static final String SERVICE_NUM = "012345678900";
}
