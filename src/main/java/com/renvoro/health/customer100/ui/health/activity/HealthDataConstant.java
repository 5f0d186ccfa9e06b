/*
 * Holds one shared request code for starting screens that add data.
 */
package com.renvoro.health.customer100.ui.health.activity;

public class HealthDataConstant {
    public static int REQUEST_CODE_ADD_DATA = 5799; //添加数据带过来的请求码
}
