/*
 * Classifies a blood sugar value as low, normal or high, with one pair of thresholds for
 * before-meal readings and another for after-meal readings, and maps the same value to a 0–1
 * position for display. getBloodSugarStatus and assignPercent read the same public static
 * thresholds, so changing one moves both the label and the position. Labels come from lang by
 * ordinal, so lang must keep the constants' order.
 */
package com.renvoro.health.customer100.ui.health.type;

import android.support.annotation.FloatRange;

import com.renvoro.health.customer100.utils.xenum.AliasEnum;

import java.util.Arrays;
import java.util.List;

/**
 * 是否稍高还是正常还是偏低
 * <p>
 */
public enum BloodSugarStatus implements AliasEnum{

    LOW_SIDE, NORMAL, HIGH_SIDE;

    private static List<String> lang = Arrays.asList(
            "血糖偏低", "血糖正常", "血糖偏高"
    );

    /**
     * Before-meal limits are inclusive upper bounds: a value equal to BEFORE_LOW is LOW_SIDE, and
     * a value equal to BEFORE_NORMAL is NORMAL.
     */
    public static float BEFORE_LOW = 3.8f;
    public static float BEFORE_NORMAL = 6.1f;
    public static float BEFORE_HIGH = 30f;

    public static float AFTER_LOW = 7.09f;
    public static float AFTER_NORMAL = 11.1f;
    public static float AFTER_HIGH = 30;

    public static String[] aliasAll() {
        return lang.toArray(new String[0]);
    }

    @Override
    public String alias() {
        return lang.get(ordinal());
    }

    /**
     * Example: before a meal, 6.1 is NORMAL and 6.2 is HIGH_SIDE; after a meal, 7.0 is LOW_SIDE
     * because it is below AFTER_LOW.
     */
    public static BloodSugarStatus getBloodSugarStatus(boolean isBeforeMeal, float bloodSugarValue) {
        BloodSugarStatus result;
        if (isBeforeMeal) {
            if (bloodSugarValue <= BEFORE_LOW) {
                result = LOW_SIDE;
            } else if (bloodSugarValue <= BEFORE_NORMAL) {
                result =  NORMAL;
            } else {
                result =  HIGH_SIDE;
            }
        } else {
            if (bloodSugarValue <= AFTER_LOW) {
                result =  LOW_SIDE;
            } else if (bloodSugarValue <= AFTER_NORMAL) {
                result =  NORMAL;
            } else {
                result = HIGH_SIDE;
            }
        }
        return result;
    }

    /**
     * Splits the scale into three linear bands that each cover about a third of 0–1, and each
     * slope is about 0.33 divided by its band's width. For example, 5.0 before a meal gives 0.1434
     * × 1.2 + 0.33 ≈ 0.50. Values above the top threshold, or negative ones, go past the range and
     * are clamped to 0–1 at the end.
     */
    public static @FloatRange(from = 0, to = 1) float assignPercent(boolean isBeforeMeal, float bloodSugarValue) {
        float result = bloodSugarValue;
        if (isBeforeMeal) {
            if (bloodSugarValue <= BEFORE_LOW) {
//                0~3.8 ---> 0~0.33
                float maxPercent = 0.08684f;
                result = maxPercent * bloodSugarValue;
            } else if (bloodSugarValue <= BEFORE_NORMAL) {
//                3.8~6.1 ---> 0.33~0.66
                float maxPercent = 0.1434f;
                result = maxPercent * (bloodSugarValue - BEFORE_LOW) + 0.33f;
            } else {
//                6.1~30 ---> 0.66~1
                float maxPercent = 0.0138f;
                result = maxPercent * (bloodSugarValue - BEFORE_NORMAL) + 0.66f;
            }
        } else {
            if (bloodSugarValue <= AFTER_LOW) {
//                0~7.09 ---> 0~0.33
                float maxPercent = 0.0465f;
                result = maxPercent * bloodSugarValue;
            } else if (bloodSugarValue <= AFTER_NORMAL) {
//                7.09~11.1 ---> 0.33~0.66
                float maxPercent = 0.0822f;
                result = (maxPercent * (bloodSugarValue - AFTER_LOW) + 0.33f);
            } else {
//                11.1~30 ---> 0.66~1
                float maxPercent = 0.0174f;
                result = (maxPercent * (bloodSugarValue - AFTER_NORMAL) + 0.66f);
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
