/*
 * Lets an enum constant expose a string alias for ExEnum's alias lookups.
 */
package com.renvoro.health.customer100.utils.xenum;

public interface AliasEnum {
    String alias();
}
