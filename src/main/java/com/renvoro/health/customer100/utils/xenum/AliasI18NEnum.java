/*
 * Declares a string alias selected by an int argument.
 */
package com.renvoro.health.customer100.utils.xenum;

public interface AliasI18NEnum
{
    String alias(int i);
}
