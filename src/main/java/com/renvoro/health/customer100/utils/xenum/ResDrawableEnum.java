package com.renvoro.health.customer100.utils.xenum;

import android.support.annotation.DrawableRes;

public interface ResDrawableEnum
{
    @DrawableRes int drawable();
}
