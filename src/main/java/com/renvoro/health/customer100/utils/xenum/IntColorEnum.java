/*
 * Lets an enum constant supply a packed color int, marked @ColorInt.
 */
package com.renvoro.health.customer100.utils.xenum;

import android.support.annotation.ColorInt;

public interface IntColorEnum
{
    @ColorInt int color();
}
