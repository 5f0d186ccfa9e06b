/*
 * Education levels. alias reads lang at the constant's ordinal and aliasAll copies lang into a new
 * array, so a new constant needs a label at the matching position.
 */
package com.renvoro.health.customer100.ui.health.type;

import com.renvoro.health.customer100.utils.xenum.AliasEnum;

import java.util.Arrays;
import java.util.List;

/**
 * 文化程度
 *
 */
public enum CulturalLevel implements AliasEnum{
    ELEMENTART,
    JUNIOR,
    SENIOR,
    TECHNICAL,
    UNDERGRADUATE_OR_COLLEGE,
    POSTGRADUATE_ABOVE;

    private static List<String> lang = Arrays.asList(
            "小学", "初中" , "高中" , "中专及技校" , "大学本科/专科" ,"研究生以上"
    );

    @Override
    public String alias() {
        return lang.get(ordinal());
    }

    public static String[] aliasAll() {
        return lang.toArray(new String[0]);
    }
}
