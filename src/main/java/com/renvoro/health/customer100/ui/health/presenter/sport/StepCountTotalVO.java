/*
 * Read-only summary for one chart point: a label, a formatted step total and distance, plus
 * walking, running and climbing shares. The constructor checks that each share lies in 0 to 1
 * inclusive before storing anything, so a built instance always holds in-range shares. The three
 * strings are stored without checks.
 */
package com.renvoro.health.customer100.ui.health.presenter.sport;

import android.support.annotation.FloatRange;

import com.renvoro.health.customer100.utils.google.guava.Preconditions;

public class StepCountTotalVO {

    /**
     * 时间范围总步数
     */
    private String mDateTotalStepCount;

    /**
     * 总步数
     */
    private String mTotalStepCount;

    /**
     * 约等于多少公里
     */
    private String mAboutEqualKM;

    /**
     * 走路比例
     */
    @FloatRange(from = 0.0, to = 1.0) private float mWalkingProportion;

    /**
     * 跑步比例
     */
    @FloatRange(from = 0.0, to = 1.0) private float mRunningProportion;

    /**
     * 爬楼梯比例
     */
    @FloatRange(from = 0.0, to = 1.0) private float mClimbingProportion;

    /**
     * Each share is checked on its own, and they are not required to sum to 1. A NaN share fails
     * its check because every comparison with NaN is false, which is why callers replace NaN with
     * 0 first.
     */
    public StepCountTotalVO(String dateTotalStepCount, String totalStepCount, String aboutEqualKM, @FloatRange(from = 0.0, to = 1.0) float walkingProportion, @FloatRange(from = 0.0, to = 1.0) float runningProportion, @FloatRange(from = 0.0, to = 1.0) float climbingProportion) {

        // The annotation text is the message reported when a check fails.
        Preconditions.checkArgument(walkingProportion >= 0 && walkingProportion <= 1, "@FloatRange(from=0.0, to=1.0)");
        Preconditions.checkArgument(runningProportion >= 0 && runningProportion <= 1, "@FloatRange(from=0.0, to=1.0)");
        Preconditions.checkArgument(climbingProportion >= 0 && climbingProportion <= 1, "@FloatRange(from=0.0, to=1.0)");

        mDateTotalStepCount = dateTotalStepCount;
        mTotalStepCount = totalStepCount;
        mAboutEqualKM = aboutEqualKM;
        mWalkingProportion = walkingProportion;
        mRunningProportion = runningProportion;
        mClimbingProportion = climbingProportion;
    }

    public String getDateTotalStepCount() {
        return mDateTotalStepCount;
    }
    public String getTotalStepCount() {
        return mTotalStepCount;
    }
    public String getAboutEqualKM() {
        return mAboutEqualKM;
    }
    @FloatRange(from = 0.0, to = 1.0)
    public float getWalkingProportion() {
        return mWalkingProportion;
    }
    @FloatRange(from = 0.0, to = 1.0)
    public float getRunningProportion() {
        return mRunningProportion;
    }
    @FloatRange(from = 0.0, to = 1.0)
    public float getClimbingProportion() {
        return mClimbingProportion;
    }
}
