/*
 * Lets an enum constant supply a color given as a string.
 */
package com.renvoro.health.customer100.utils.xenum;

public interface HexColorEnum
{
    String color();
}
