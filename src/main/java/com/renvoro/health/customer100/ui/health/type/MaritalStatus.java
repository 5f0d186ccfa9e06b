/*
 * Marital states. alias reads lang by ordinal, and aliasAll copies lang into an array sized to it,
 * giving the labels in declaration order.
 */
package com.renvoro.health.customer100.ui.health.type;

import com.renvoro.health.customer100.utils.xenum.AliasEnum;

import java.util.Arrays;
import java.util.List;

/**
 * 婚姻状态
 *
 */
public enum  MaritalStatus implements AliasEnum {
    MARRIED,
    UNMARRIED,
    DIVORCED;

    private static List<String> lang = Arrays.asList(
            "已婚" , "未婚" , "离婚"
    );

    public static String[] aliasAll() {
        return lang.toArray(new String[lang.size()]);
    }

    @Override
    public String alias() {
        return lang.get(ordinal());
    }
}
