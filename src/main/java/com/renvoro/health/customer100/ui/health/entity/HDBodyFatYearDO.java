/*
 * Holds one yearly body fat point, filled only by reflection because it has no constructor or
 * setters. bodyFat defaults to 0.0.
 */
package com.renvoro.health.customer100.ui.health.entity;

public class HDBodyFatYearDO {
    private double bodyFat;
    private String time;
    private String workType;
    private String recordType;

    public double getBodyFat() {
        return bodyFat;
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

    @Override
    public String toString() {
        // Prints bodyFat as a bare double and the text fields in single quotes.
        return "HDBodyFatYearDO{" +
                "bodyFat=" + bodyFat +
                ", time='" + time + '\'' +
                ", workType='" + workType + '\'' +
                ", recordType='" + recordType + '\'' +
                '}';
    }
}
