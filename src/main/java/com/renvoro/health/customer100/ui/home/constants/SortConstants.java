/*
 * String codes "0" to "4" for list sort orders, held as strings rather than ints.
 */
package com.renvoro.health.customer100.ui.home.constants;

public class SortConstants {

    public static String RECOMMON = "0";
    public static String DISTANCE = "1";
    public static String GOOD_REPUTATION = "2";
    public static String LOW_PRICE = "3";
    public static String HEIGHT_PRICE = "4";
}
