/*
 * Gives each chart time unit a display label and a toggle position.
 */
package com.renvoro.health.customer100.ui.health.type;

import com.renvoro.health.customer100.utils.xenum.AliasEnum;
import com.renvoro.health.customer100.utils.xenum.IntegerEnum;

import java.util.Arrays;
import java.util.List;

/**
 * 图表的时间单位：周、月、年
 * <p>
 * integer() is the position of the week/month/year toggle (1, 2, 3).
 */
public enum TimeUnit implements AliasEnum, IntegerEnum {
    WEEK, MOUTH, YEAR;

    /**
     * lang and integers are both indexed by ordinal(), so their entries have to follow the
     * constant order WEEK, MOUTH, YEAR. A new constant without a matching entry in both lists
     * makes alias() and integer() throw IndexOutOfBoundsException. For example, YEAR has ordinal
     * 2, so integer() returns integers.get(2), which is 3.
     */
    private static List<String> lang = Arrays.asList(
            "周", "月", "年"
    );

    private static List<Integer> integers = Arrays.asList(
            1, 2, 3
    );

    @Override
    public String alias() {
        return lang.get(ordinal());
    }

    @Override
    public int integer() {
        return integers.get(ordinal());
    }
}
