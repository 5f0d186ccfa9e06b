/*
 * Holds order status strings as public constants; each value matches its constant's name except
 * UNPAY, whose value is UNPAID.
 */
package com.renvoro.health.customer100.ui.constants;

public class OrderConstants {
    public final static String UNPAY = "UNPAID";
    public final static String PAID_UNDELIVER = "PAID_UNDELIVER";
    public final static String CANCEL = "CANCEL";
    public final static String COMPLETE = "COMPLETE";
    public final static String PAID_WAITGOODS = "PAID_WAITGOODS";
}
