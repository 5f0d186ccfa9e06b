/*
 * Holds step-count figures (steps, mileage, walk, ascend, running) as @Expose strings, with time,
 * work type and record type. The only constructor takes a time and marks the record empty with its
 * own flag, since the class does not extend BaseEmptyHDDO. No setters exist, so the other fields
 * stay null unless filled reflectively, for example by Gson.
 */
package com.renvoro.health.customer100.ui.health.entity;

import android.support.annotation.NonNull;

import com.renvoro.health.customer100.ui.health.utils.SafeValue;
import com.renvoro.health.customer100.ui.health.vo.CardTitle;
import com.renvoro.health.customer100.utils.FormatUtil;
import com.google.gson.annotations.Expose;

/**
 * 健康数据-运动步数DO.
 * <p>
 */

public class HDStepCountDO implements CardTitle {

    @Expose
    private String recordType;
    @Expose
    private String workType;
    @Expose
    private String stepNumber;
    @Expose
    private String mileage;
    @Expose
    private String walk;
    @Expose
    private String ascend;
    @Expose
    private String running;
    @Expose
    private String time;

    private boolean mIsEmpty = false;

    public HDStepCountDO(String time) {
        this.time = time;
        mIsEmpty = true;
    }

    public boolean isEmpty() {
        return mIsEmpty;
    }

    public String getMileage() {
        // Only mileage gets a "0" fallback; the other figure getters can return null.
        return SafeValue.safeValue(mileage, "0");
    }

    public String getStepNumber() {
        return stepNumber;
    }

    public String getWalk() {
        return walk;
    }

    public String getAscend() {
        return ascend;
    }

    public String getRunning() {
        return running;
    }

    @NonNull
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
    public String getCardTitle() {
        return "里程: " + FormatUtil.formatMoney(getMileage()) + "km";
    }
}
