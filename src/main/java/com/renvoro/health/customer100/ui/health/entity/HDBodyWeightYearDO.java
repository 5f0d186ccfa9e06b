/*
 * Read-only holder for a weight entry whose weight is a double; with no constructor arguments or
 * setters, unset fields stay 0.0 or null.
 */
package com.renvoro.health.customer100.ui.health.entity;

/**
 * 健康数据－体重信息DO.
 * <p>
 */
public class HDBodyWeightYearDO {

    private double weight;
    private String time;
    private String workType;
    private String recordType;

    public double getWeight() {
        return weight;
    }

    public String getTime() {
        return time;
    }

    public String getWorkType() {
        return workType;
    }

    public String getRecordType() {
        return recordType;
    }
}
