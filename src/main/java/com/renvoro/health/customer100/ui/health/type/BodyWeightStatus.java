/*
 * Judges weight against a standard weight derived from height: height minus 80, times 0.7, for
 * men, and height minus 70, times 0.6, for women. The ratio of weight to that standard is then
 * mapped to a 0–1 position. Both static methods compute the standard separately, so a change to
 * the formula must be made in both.
 */
package com.renvoro.health.customer100.ui.health.type;

import android.support.annotation.FloatRange;

import com.renvoro.health.customer100.utils.xenum.AliasEnum;

import java.util.Arrays;
import java.util.List;

/**
 * 体重，是否稍高还是正常还是偏低
 * <p>
 */
public enum BodyWeightStatus implements AliasEnum {

    LOW_SIDE, NORMAL, HIGH_SIDE;

    private static List<String> lang = Arrays.asList(
            "体重偏低", "体重正常", "体重偏高"
    );

    public static String[] aliasAll() {
        return lang.toArray(new String[0]);
    }

    @Override
    public String alias() {
        return lang.get(ordinal());
    }

    public static BodyWeightStatus getBloodSugarStatus(boolean isMan, float height, float weight) {
        BodyWeightStatus result;
        if (isMan) {
            // Example: a man of height 170 has a standard of 63, so a weight under 56.7 is
            // LOW_SIDE, under 69.3 is NORMAL, and anything else is HIGH_SIDE. These bounds are
            // exclusive.
            float standard = (height - 80.0f) * 0.7f;
            if (weight < standard * 0.9f) {
                result = LOW_SIDE;
            } else if (weight < standard * 1.1f) {
                result = NORMAL;
            } else {
                result = HIGH_SIDE;
            }
        } else {
            float standard = (height - 70.0f) * 0.6f;
            if (weight < standard * 0.9f) {
                result = LOW_SIDE;
            } else if (weight < standard * 1.1f) {
                result = NORMAL;
            } else {
                result = HIGH_SIDE;
            }
        }
        return result;
    }

    public static @FloatRange(from = 0, to = 1) float assignPercent(boolean isMan, float height, float weight) {
        float result;
        if (isMan) {
            float standard = (height - 80.0f) * 0.7f;
            float percent = weight/standard;
            // Subtracting 0.5 puts the standard weight at 0.5, so before clamping the 0–1 range
            // covers 50% to 150% of the standard.
            result = percent - 0.5f;
        } else {
            float standard = (height - 70.0f) * 0.6f;
            float percent = weight/standard;
            result = percent - 0.5f;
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
