/*
 * Contract for objects that report a card title as a string.
 */
package com.renvoro.health.customer100.ui.health.vo;

public interface CardTitle {
    String getCardTitle();
}
