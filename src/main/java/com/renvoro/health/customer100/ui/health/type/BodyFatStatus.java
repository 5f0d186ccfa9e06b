/*
 * Classifies body fat given as a fraction from 0 to 1, not a percentage, as low, normal or high,
 * using separate limits for men and women. It also maps the same fraction onto a 0–1 display
 * position. getBodyFatStatus and assignPercent read the same public static limits, and labels come
 * from lang by ordinal.
 */
package com.renvoro.health.customer100.ui.health.type;

import android.support.annotation.FloatRange;

import com.renvoro.health.customer100.utils.xenum.AliasEnum;

import java.util.Arrays;
import java.util.List;

/**
 * 体脂，是否稍高还是正常还是偏低
 * <p>
 */
public enum  BodyFatStatus implements AliasEnum {
    LOW_SIDE, NORMAL, HIGH_SIDE;

    private static List<String> lang = Arrays.asList(
            "体脂偏低", "体脂正常", "体脂偏高"
    );

    /**
     * These limits are inclusive upper bounds: a man at exactly 0.18 is still NORMAL.
     */
    public static float MAN_LOW = 0.0999f;
    public static float MAN_NORMAL = 0.18f;
    public static float MAN_HIGH = 0.50f;

    public static float WOMAN_LOW = 0.1699f;
    public static float WOMAN_NORMAL = 0.25f;
    public static float WOMAN_HIGH = 0.5f;

    public static String[] aliasAll() {
        return lang.toArray(new String[0]);
    }

    @Override
    public String alias() {
        return lang.get(ordinal());
    }

    /**
     * Example: a woman at 0.20 is above 0.1699 and at most 0.25, so she is NORMAL; a man at 0.20
     * is above 0.18, so he is HIGH_SIDE.
     */
    public static BodyFatStatus getBodyFatStatus(boolean isMan, @FloatRange(from = 0, to = 1) float bodyFat) {
        BodyFatStatus result;
        if (isMan) {
            if (bodyFat <= MAN_LOW) {
                result = LOW_SIDE;
            } else if (bodyFat <= MAN_NORMAL) {
                result = NORMAL;
            } else {
                result = HIGH_SIDE;
            }
        } else {
            if (bodyFat <= WOMAN_LOW) {
                result = LOW_SIDE;
            } else if (bodyFat <= WOMAN_NORMAL) {
                result = NORMAL;
            } else {
                result = HIGH_SIDE;
            }
        }
        return result;
    }
/**
 * 男(10-18为正常范围)
 * 女(17-25为正常范围)
 */
    public static @FloatRange(from = 0, to = 1) float assignPercent(boolean isMan, @FloatRange(from = 0, to = 1) float bodyFat) {
        float result = bodyFat;
        if (isMan) {
            if (bodyFat <= MAN_LOW) {
//                0~0.0999 ---> 0~0.33
                float maxPercent = 3.3333f;
                result = maxPercent * bodyFat;
            } else if (bodyFat <= MAN_NORMAL) {
//                0.0999~0.18 ---> 0.33~0.66
                float maxPercent = 4.1573f;
                result = 0.33f + maxPercent * (bodyFat - MAN_LOW);
            } else {
//                0.18~0.5 ---> 0.66~1
                float maxPercent = 1.0406f;
                result = 0.66f + maxPercent * (bodyFat - MAN_NORMAL);
            }
        } else {
            if (bodyFat <= WOMAN_LOW) {
//                0~0.1699 ---> 0~0.33
                float maxPercent = 1.95997f;
                result = maxPercent * bodyFat;
            } else if (bodyFat <= WOMAN_NORMAL) {
//                0.1699~0.25 ---> 0.33~0.66
                float maxPercent = 4.1573f;
                // The woman's normal band is also 0.0801 wide, so it uses the same slope as the
                // man's.
                result = (0.33f + maxPercent * (bodyFat - WOMAN_LOW));
            } else {
//                0.25~0.5 ---> 0.66~1
                float maxPercent = 1.332f;
                result = (0.66f + maxPercent * (bodyFat - WOMAN_NORMAL));
            }
        }
        if (result < 0){
            result = 0;
        }
        if (result > 1){
            result = 1;
        }
        return result;
    }
}
