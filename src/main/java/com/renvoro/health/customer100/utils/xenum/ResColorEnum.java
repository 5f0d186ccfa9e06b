package com.renvoro.health.customer100.utils.xenum;

import android.support.annotation.ColorRes;

public interface ResColorEnum
{
    @ColorRes int color();
}
