/*
 * Lets an enum constant expose an int that ExEnum matches with ==.
 */
package com.renvoro.health.customer100.utils.xenum;

public interface IntegerEnum
{
    int integer();
}
