/*
 * One sleep record for display: four preformatted strings plus a checked flag that the list
 * adapter reads and writes through the Checkable methods. The id goes to HealthBaseVO.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.widget.Checkable;

import com.renvoro.health.customer100.ui.health.vo.HealthBaseVO;

public class SleepListVO extends HealthBaseVO<Integer> implements Checkable {

    private String mDate;
    private String mDeepTime;
    private String mShallowTime;
    private String mAwakeTimes;
    /**
     * Starts unchecked; only setChecked and toggle change it.
     */
    private boolean mIsChecked = false;

    /**
     * The strings are stored as given, with no parsing or null check, so the adapter shows them
     * exactly as passed.
     */
    public SleepListVO(String date, String deepTime, String shallowTime, String awakeTimes, int id) {
        super(id);
        mDate = date;
        mDeepTime = deepTime;
        mShallowTime = shallowTime;
        mAwakeTimes = awakeTimes;
    }

    public String getDate() {
        return mDate;
    }

    public String getDeepTime() {
        return mDeepTime;
    }

    public String getShallowTime() {
        return mShallowTime;
    }

    public String getAwakeTimes() {
        return mAwakeTimes;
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

    /**
     * Lists only the four strings; the checked flag and the id are not included.
     */
    @Override
    public String toString() {
        return "SleepListVO{" +
                "mDate='" + mDate + '\'' +
                ", mDeepTime='" + mDeepTime + '\'' +
                ", mShallowTime='" + mShallowTime + '\'' +
                ", mAwakeTimes='" + mAwakeTimes + '\'' +
                '}';
    }
}
