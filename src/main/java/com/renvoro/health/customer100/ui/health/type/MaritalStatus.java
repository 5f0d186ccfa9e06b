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
        return (String[])(String[])lang.toArray();
    }

    @Override
    public String alias() {
        return lang.get(ordinal());
    }
}
