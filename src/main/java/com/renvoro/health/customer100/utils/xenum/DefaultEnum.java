/*
 * Supplies a fallback constant for ExEnum.enumByAlias when no alias matches.
 */
package com.renvoro.health.customer100.utils.xenum;

public interface DefaultEnum<T>
{
    T defaultEnum();
}
