/*
 * Health score levels, each with a Chinese label and a display color, both taken by ordinal from
 * parallel lists that must follow the order of the five constants.
 */
package com.renvoro.health.customer100.ui.health.type;

import android.graphics.Color;

import com.renvoro.health.customer100.utils.xenum.AliasEnum;
import com.renvoro.health.customer100.utils.xenum.IntColorEnum;

import java.util.Arrays;
import java.util.List;

/**
 * 健康评分状态
 * <p>
 */
public enum HealthScoreStatus implements AliasEnum, IntColorEnum {

    SERIOUS, PROMPT, NORMAL, HEALTH, UN_EXIST;

    private static List<String> lang = Arrays.asList(
            "严重", "提示", "正常", "健康", "不存在"
    );

    /**
     * Color.parseColor runs once, at class initialization, and the resulting ARGB ints line up
     * with SERIOUS through UN_EXIST.
     */
    private static List<Integer> colors = Arrays.asList(
            Color.parseColor("#ff7275"), Color.parseColor("#ff7711"), Color.parseColor("#64d4c7"), Color.parseColor("#15a4cc"), Color.parseColor("#FF0004")
    );

    @Override
    public String alias() {
        return lang.get(ordinal());
    }

    @Override
    public int color() {
        return colors.get(ordinal());
    }

}
