/*
 * Labels blood pressure readings as low, normal or high; each constant's alias is the string at
 * its ordinal in lang, and aliasAll returns all labels in declaration order.
 */
package com.renvoro.health.customer100.ui.health.type;

import com.renvoro.health.customer100.utils.xenum.AliasEnum;

import java.util.Arrays;
import java.util.List;

/**
 * 血压值收缩压是否稍高还是正常还是偏低
 * <p>
 */
public enum  BloodPressureStatus implements AliasEnum {

    LOW_SIDE, NORMAL, HIGH_SIDE;

    private static List<String> lang = Arrays.asList(
            "偏低", "正常", "偏高"
    );

    public static String[] aliasAll() {
        return lang.toArray(new String[0]);
    }

    @Override
    public String alias() {
        return lang.get(ordinal());
    }

}
