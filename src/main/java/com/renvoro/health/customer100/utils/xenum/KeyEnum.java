/*
 * Lets an enum constant expose a string key for ExEnum's key lookups.
 */
package com.renvoro.health.customer100.utils.xenum;

public interface KeyEnum
{
    String key();
}
