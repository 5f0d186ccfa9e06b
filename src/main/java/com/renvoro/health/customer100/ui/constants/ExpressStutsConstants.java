/*
 * Holds string codes for shipment tracking states; the codes go 0, 2, 3, 4, with no constant for
 * 1.
 */
package com.renvoro.health.customer100.ui.constants;

public class ExpressStutsConstants {
    //无轨迹
    public final static String NOTRACK = "0";
    //揽件
    public final static String ONWAY = "2";
    //派件
    public final static String DELIVER = "3";
    //有问题
    public final static String HAVEPROBLEM = "4";


}
