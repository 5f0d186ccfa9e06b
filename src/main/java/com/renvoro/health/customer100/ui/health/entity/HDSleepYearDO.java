/*
 * Read-only holder for sleep figures as doubles along with time, work type and record type
 * strings; it has no constructor or setters, so any field never filled in keeps 0.0 or null.
 */
package com.renvoro.health.customer100.ui.health.entity;

/**
 * 健康数据-睡眠DO.
 * <p>
 */

public class HDSleepYearDO {

    private double totalSleep;
    private double deepSleep;
    private double lightSleep;
    private double sober;
    private String time;
    private String workType;
    private String recordType;

    public double getTotalSleep() {
        return totalSleep;
    }

    public double getDeepSleep() {
        return deepSleep;
    }

    public double getLightSleep() {
        return lightSleep;
    }

    public double getSober() {
        return sober;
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
