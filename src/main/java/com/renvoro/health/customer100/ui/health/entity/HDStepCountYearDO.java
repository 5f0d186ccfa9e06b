/*
 * Read-only holder for step figures as doubles plus time and work type, with no record type field.
 * The no-argument constructor sets nothing, so numbers start at 0.0 and strings at null until
 * filled from outside.
 */
package com.renvoro.health.customer100.ui.health.entity;

import android.support.annotation.NonNull;

/**
 * 健康数据-运动步数DO.
 * <p>
 */

public class HDStepCountYearDO {

    private double mileage;
    private double stepNumber;
    private double walk;
    private double ascend;
    private double running;
    private String time;
    private String workType;

    public HDStepCountYearDO() {
    }

    public double getMileage() {
        return mileage;
    }

    public double getStepNumber() {
        return stepNumber;
    }

    public double getWalk() {
        return walk;
    }

    public double getAscend() {
        return ascend;
    }

    public double getRunning() {
        return running;
    }

    @NonNull
    public String getTime() {
        return time;
    }

    public String getWorkType() {
        return workType;
    }

    @Override
    public String toString() {
        // Numbers print in Java's double form, so a step count of 8000 appears as 8000.0.
        return "HDStepCountYearDO{" +
                "mileage=" + mileage +
                ", stepNumber=" + stepNumber +
                ", walk=" + walk +
                ", ascend=" + ascend +
                ", running=" + running +
                ", time='" + time + '\'' +
                ", workType='" + workType + '\'' +
                '}';
    }
}
