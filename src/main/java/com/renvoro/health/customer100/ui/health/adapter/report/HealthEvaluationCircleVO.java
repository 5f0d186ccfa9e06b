/*
 * Read-only value for one circle row: a whole-number score, a type label shown beside it, and a
 * status whose color tints the progress bar in HealthEvaluationCircleAdapter, so the status must
 * not be null there.
 */
package com.renvoro.health.customer100.ui.health.adapter.report;

import com.renvoro.health.customer100.ui.health.type.HealthScoreStatus;

public class HealthEvaluationCircleVO {
    private int mScore;
    private String mType;
    private HealthScoreStatus mStatus;

    public HealthEvaluationCircleVO(int score, String type, HealthScoreStatus status) {
        mScore = score;
        mType = type;
        mStatus = status;
    }

    public int getScore() {
        return mScore;
    }

    public String getType() {
        return mType;
    }

    public HealthScoreStatus getStatus() {
        return mStatus;
    }
}
