/*
 * Holds one public constant string that serves as the customer service phone number.
 */
package com.renvoro.health.customer100.ui.constants;

public class CustomerServicePhone {
    public static final String Phone = "12345678901";
}
