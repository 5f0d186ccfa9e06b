/*
 * Represents one blood sugar reading, either real or an empty placeholder, with mealState encoded
 * as "0" for before a meal and "1" for after. Getters apply SafeValue defaults. toString and
 * transform2Map use the raw fields, so a placeholder shows null bloodGlucose, workType and
 * recordType.
 */
package com.renvoro.health.customer100.ui.health.entity;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.health.type.MealTimeStatus;
import com.renvoro.health.customer100.ui.health.utils.SafeValue;
import com.renvoro.health.customer100.ui.health.vo.CardTitle;

import java.util.HashMap;
import java.util.Map;

public class HDBloodSugarDO extends BaseEmptyHDDO implements Transform2Map, CardTitle {
    private String mealState;
    private String bloodGlucose;
    private String time;
    private String workType;
    private String recordType;

    /**
     * Encodes the meal flag: true gives "0" and false gives "1". workType must be non-null,
     * because key() is called on it.
     */
    public HDBloodSugarDO(boolean isBeforeMeal, String bloodGlucose, String time, HealthCardType workType) {
        this.mealState = isBeforeMeal ? "0" : "1";
        this.bloodGlucose = bloodGlucose;
        this.time = time;
        this.workType = workType.key();
        recordType = "1";
    }

    /**
     * Placeholder that still records the meal state, so an empty slot can be labelled before or
     * after a meal.
     */
    public HDBloodSugarDO(String time, boolean isBeforeMeal) {
        this.time = time;
        setEmpty(true);
        this.mealState = isBeforeMeal ? "0" : "1";
    }

    /**
     * Only "0" counts as before a meal. Any other value, including "1", counts as after.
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

    public String getBloodGlucose() {
        return SafeValue.safeValue(bloodGlucose, "0");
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
        return "HDBloodSugarDO{" +
                "mealState='" + mealState + '\'' +
                ", bloodGlucose='" + bloodGlucose + '\'' +
                ", time='" + time + '\'' +
                ", workType='" + workType + '\'' +
                ", recordType='" + recordType + '\'' +
                '}';
    }

    @Override
    public Map<String, String> transform2Map() {
        Map<String, String> result = new HashMap<>();
        result.put("mealState", mealState);
        result.put("bloodGlucose", bloodGlucose);
        result.put("time", time);
        result.put("workType", workType);
        result.put("recordType", recordType);
        return result;
    }

    @Override
    public String getCardTitle() {
        // For a before-meal reading of "5.6" the title is "餐前: 5.6毫摩尔/升". With no value it shows
        // the "0" default.
        return (isBeforeMeal() ? "餐前: " : "餐后: ") + getBloodGlucose() + "毫摩尔/升";
    }
}
