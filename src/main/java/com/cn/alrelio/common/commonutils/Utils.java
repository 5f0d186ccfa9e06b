package com.cn.alrelio.common.commonutils;

import android.content.Context;

public class Utils {

    /**
     * Converts dp to pixels for the screen density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
