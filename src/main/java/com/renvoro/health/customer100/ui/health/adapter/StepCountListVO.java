package com.renvoro.health.customer100.ui.health.adapter;

import android.widget.Checkable;

import com.renvoro.health.customer100.ui.health.vo.HealthBaseVO;

/**
 * One step-count row: the day and the steps as display strings plus a check flag. The int id is
 * passed to HealthBaseVO.
 */
public class StepCountListVO extends HealthBaseVO<Integer> implements Checkable {

    private String mDate;
    private String mStepCount;
    /**
     * Starts unchecked. Only setChecked and toggle change it.
     */
    private boolean mIsChecked = false;

    public StepCountListVO(String date, String stepCount, int id) {
        super(id);
        mDate = date;
        mStepCount = stepCount;
    }

    public String getDate() {
        return mDate;
    }

    public String getStepCount() {
        return mStepCount;
    }

    @Override
    public void setChecked(boolean checked) {
        mIsChecked = checked;
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public void toggle() {
        mIsChecked = !mIsChecked;
    }

    @Override
    public String toString() {
        return "StepCountListVO{" +
                "mDate='" + mDate + '\'' +
                ", mStepCount='" + mStepCount + '\'' +
                '}';
    }
}
