/*
 * Holds one yearly blood sugar point, filled only by reflection because it has no constructor or
 * setters. bloodGlucose defaults to 0.0.
 */
package com.renvoro.health.customer100.ui.health.entity;

import com.renvoro.health.customer100.ui.health.type.MealTimeStatus;
import com.renvoro.health.customer100.ui.health.utils.SafeValue;

public class HDBloodSugarYearDO {
    private String mealState;
    private double bloodGlucose;
    private String time;
    private String workType;
    private String recordType;

    /**
     * Same rule as the per-reading record: only mealState "0" means before a meal, and everything
     * else means after.
     */
    public boolean isBeforeMeal() {
        return SafeValue.safeValue(mealState).compareTo("0") == 0;
    }

    public MealTimeStatus getBeforeAfterStatus() {
        return isBeforeMeal() ? MealTimeStatus.BEFORE_MEAL : MealTimeStatus.AFTER_MEAL;
    }

    public String getMealState() {
        return mealState;
    }

    public double getBloodGlucose() {
        return bloodGlucose;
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
