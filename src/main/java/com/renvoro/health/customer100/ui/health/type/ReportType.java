/*
 * Report categories, with Chinese labels and integer mode codes both read by ordinal from parallel
 * lists.
 */
package com.renvoro.health.customer100.ui.health.type;

import com.renvoro.health.customer100.utils.xenum.AliasEnum;
import com.renvoro.health.customer100.utils.xenum.DefaultEnum;
import com.renvoro.health.customer100.utils.xenum.IntegerEnum;

import java.util.Arrays;
import java.util.List;

/**
 * 报告类型
 * <p>
 */
public enum  ReportType implements AliasEnum,IntegerEnum, DefaultEnum<ReportType> {

    ALL,
    TEST,
    INSPECTION,
    PHYSICAL_EXAMINATION,
    PRESCRIPTION,
    CASE_HISTORY,
    OTHER;

    private static List<String> lang = Arrays.asList(
            "全部", "检验",  "检查", "体检", "处方",  "病历", "其他"
    );

    /**
     * Example: ALL maps to 2 and TEST to 14. These codes do not follow declaration order, so look
     * them up here rather than deriving them from the ordinal.
     */
    private static List<Integer> modes = Arrays.asList(
            2, 14, 4, 6, 8, 10, 12
    );

    @Override
    public String alias() {
        return lang.get(ordinal());
    }

    @Override
    public int integer() {
        return modes.get(ordinal());
    }

    /**
     * Returns OTHER whichever constant it is called on.
     */
    @Override
    public ReportType defaultEnum() {
        return OTHER;
    }
}
