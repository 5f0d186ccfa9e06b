/*
 * Holds one yearly blood pressure point with double pressures. It has no placeholder form and no
 * map conversion.
 */
package com.renvoro.health.customer100.ui.health.entity;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;

public class HDBloodPressureYearDO {
    private double highPressure;
    private double lowPressure;
    private String time;
    private String workType;
    private String recordType;

    /**
     * workType must be non-null, because key() is called on it. recordType is fixed at "1".
     */
    public HDBloodPressureYearDO(double highPressure, double lowPressure, String time, HealthCardType workType) {
        this.highPressure = highPressure;
        this.lowPressure = lowPressure;
        this.time = time;
        this.workType = workType.key();
        recordType = "1";
    }

    public double getHighPressure() {
        return highPressure;
    }

    public double getLowPressure() {
        return lowPressure;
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
