/*
 * Holds one dated health evaluation for the evaluation page: a total score and six category scores
 * (blood pressure, heart rate, blood sugar, body type, sport, sleep), each paired with a
 * HealthScoreStatus, plus a prompt list and the doctor's advice text. All values are set once
 * through the constructor and read back through getters. getEmptyInstance supplies a placeholder
 * for a date that has no evaluation.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import com.renvoro.health.customer100.ui.health.adapter.report.HealthEvaluationPromptVO;
import com.renvoro.health.customer100.ui.health.type.HealthScoreStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:健康评测页面视图数据
 */

public class HealthEvaluationVO {

    /**
     * Date label for the evaluation, kept as the caller's string and not parsed here.
     */
    private String mDate;
    /**
     * Each score below is paired with the status field after it, and each pair is set together in
     * the constructor. A 0 score with UN_EXIST is what getEmptyInstance uses to mean no data.
     */
    private int mTotalScore;
    private HealthScoreStatus mTotalScoreStatus;
    private int mBloodPressureScore;
    private HealthScoreStatus mBloodPressureScoreStatus;
    private int mHeartRateScore;
    private HealthScoreStatus mHeartRateScoreStatus;
    private int mBloodSugarScore;
    private HealthScoreStatus mBloodSugarScoreStatus;
    private int mBodyTypeScore;
    private HealthScoreStatus mBodyTypeScoreStatus;
    private int mSportScore;
    private HealthScoreStatus mSportScoreStatus;
    private int mSleepScore;
    private HealthScoreStatus mSleepScoreStatus;

    /**
     * Stored as the reference the caller passes, so later changes to that list are visible through
     * getHealthEvaluationPromptVOList.
     */
    private List<HealthEvaluationPromptVO> mHealthEvaluationPromptVOList;
    private String mDoctorAdvises;

    /**
     * Arguments come in score-then-status pairs, in the same order as the fields. Swapping two int
     * arguments still compiles, so callers must keep the order total, blood pressure, heart rate,
     * blood sugar, body type, sport, sleep.
     */
    public HealthEvaluationVO(String date, int totalScore, HealthScoreStatus totalScoreStatus,
                              int bloodPressureScore, HealthScoreStatus bloodPressureScoreStatus,
                              int heartRateScore, HealthScoreStatus heartRateScoreStatus,
                              int bloodSugarScore, HealthScoreStatus bloodSugarScoreStatus,
                              int bodyTypeScore, HealthScoreStatus bodyTypeScoreStatus,
                              int sportScore, HealthScoreStatus sportScoreStatus,
                              int sleepScore, HealthScoreStatus sleepScoreStatus,
                              List<HealthEvaluationPromptVO> healthEvaluationPromptVOList, String doctorAdvises) {
        mDate = date;
        mTotalScore = totalScore;
        mTotalScoreStatus = totalScoreStatus;
        mBloodPressureScore = bloodPressureScore;
        mBloodPressureScoreStatus = bloodPressureScoreStatus;
        mHeartRateScore = heartRateScore;
        mHeartRateScoreStatus = heartRateScoreStatus;
        mBloodSugarScore = bloodSugarScore;
        mBloodSugarScoreStatus = bloodSugarScoreStatus;
        mBodyTypeScore = bodyTypeScore;
        mBodyTypeScoreStatus = bodyTypeScoreStatus;
        mSportScore = sportScore;
        mSportScoreStatus = sportScoreStatus;
        mSleepScore = sleepScore;
        mSleepScoreStatus = sleepScoreStatus;
        mHealthEvaluationPromptVOList = healthEvaluationPromptVOList;
        mDoctorAdvises = doctorAdvises;
    }

    public String getDate() {
        return mDate;
    }

    public int getTotalScore() {
        return mTotalScore;
    }

    public HealthScoreStatus getTotalScoreStatus() {
        return mTotalScoreStatus;
    }

    public int getBloodPressureScore() {
        return mBloodPressureScore;
    }

    public HealthScoreStatus getBloodPressureScoreStatus() {
        return mBloodPressureScoreStatus;
    }

    public int getHeartRateScore() {
        return mHeartRateScore;
    }

    public HealthScoreStatus getHeartRateScoreStatus() {
        return mHeartRateScoreStatus;
    }

    public int getBloodSugarScore() {
        return mBloodSugarScore;
    }

    public HealthScoreStatus getBloodSugarScoreStatus() {
        return mBloodSugarScoreStatus;
    }

    public int getBodyTypeScore() {
        return mBodyTypeScore;
    }

    public HealthScoreStatus getBodyTypeScoreStatus() {
        return mBodyTypeScoreStatus;
    }

    public int getSportScore() {
        return mSportScore;
    }

    public HealthScoreStatus getSportScoreStatus() {
        return mSportScoreStatus;
    }

    public int getSleepScore() {
        return mSleepScore;
    }

    public HealthScoreStatus getSleepScoreStatus() {
        return mSleepScoreStatus;
    }

    public List<HealthEvaluationPromptVO> getHealthEvaluationPromptVOList() {
        return mHealthEvaluationPromptVOList;
    }

    public String getDoctorAdvises() {
        return mDoctorAdvises;
    }

    /**
     * Builds the no-data view for a date. Every score is 0, every status is
     * HealthScoreStatus.UN_EXIST, the prompt list is a fresh empty ArrayList and the advice is an
     * empty string, so the page can render without null checks. Each call returns a new object
     * with its own list.
     */
    public static HealthEvaluationVO getEmptyInstance(String date) {
        return new HealthEvaluationVO(date,
                0, HealthScoreStatus.UN_EXIST,
                0, HealthScoreStatus.UN_EXIST,
                0, HealthScoreStatus.UN_EXIST,
                0, HealthScoreStatus.UN_EXIST,
                0, HealthScoreStatus.UN_EXIST,
                0, HealthScoreStatus.UN_EXIST,
                0, HealthScoreStatus.UN_EXIST,
                new ArrayList<HealthEvaluationPromptVO>(), "");
    }

}
