/*
 * Declares one constant, EMPTY, standing for absent data.
 */
package com.renvoro.health.customer100.ui.health.activity.report.fra;

public enum EmptyObject {
    /**
     * 数据为空占位
     */
    EMPTY
}
