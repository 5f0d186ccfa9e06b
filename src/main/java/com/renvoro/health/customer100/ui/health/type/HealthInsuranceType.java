/*
 * Medical insurance types, with Chinese labels read by ordinal. lang is public, so other code can
 * read the labels directly, and its order must match the five constants.
 */
package com.renvoro.health.customer100.ui.health.type;

import com.renvoro.health.customer100.utils.xenum.AliasEnum;

import java.util.Arrays;
import java.util.List;

/**
 * 医保类型
 * <p>
 */
public enum  HealthInsuranceType implements AliasEnum {

    TOWN_WORKER,
    TOWN_RESIDENTS,
    NEW_RURAL,
    NONE,
    OTHER;

    public static List<String> lang = Arrays.asList(
            "城镇职工医保" , "城镇居民医保" , "新农合医保" , "无" , "其他"
    );

    @Override
    public String alias() {
        return lang.get(ordinal());
    }

    public static String[] aliasAll(){
        return lang.toArray(new String[0]);
    }

}
