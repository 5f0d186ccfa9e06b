/*
 * Before-meal or after-meal choice, with labels read by ordinal. indexEnum returns a constant's
 * ordinal, which matches its label's position in aliasAll, and throws NullPointerException for
 * null.
 */
package com.renvoro.health.customer100.ui.health.type;

import com.renvoro.health.customer100.utils.xenum.AliasEnum;

import java.util.Arrays;
import java.util.List;

/**
 * 餐前还是餐后
 * <p>
 */
public enum  MealTimeStatus implements AliasEnum{
    BEFORE_MEAL, AFTER_MEAL;


    private static List<String> lang = Arrays.asList(
            "餐前", "餐后"
    );

    public static String[] aliasAll() {
        return lang.toArray(new String[0]);
    }

    public static int indexEnum(MealTimeStatus point) {
        return point.ordinal();
    }

    @Override
    public String alias() {
        return lang.get(ordinal());
    }

}
