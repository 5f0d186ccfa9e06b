/*
 * Shared page sizes of 10 and 100 records, kept in mutable static fields.
 */
package com.renvoro.health.customer100.api;

public class PageConstants {
    // 每页显示记录数
    public static int PageCount = 10;
    public static int PageCountHunderd = 100;
}
