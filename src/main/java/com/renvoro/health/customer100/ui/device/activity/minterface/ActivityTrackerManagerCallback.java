/*
 * Declares the methods an implementer must provide to receive tracker results. They cover a bind
 * result flag, and current and real-time steps, calories, distance and activity time. They also
 * cover daily totals with a date and a sleep string, and raw history lists, one with a package
 * number byte. The rest report a rate, an ANCS state and acknowledgement, target steps with a
 * status, and the device time as a Calendar.
 */
package com.renvoro.health.customer100.ui.device.activity.minterface;

import java.util.Calendar;
import java.util.List;

/**
 * There are some notifications..
 */
public interface ActivityTrackerManagerCallback {
    void connectedCallback(boolean bindSuccess);

    /**
     * current parameter value callback
     */
    void getCurrentActivityInformationCallback(int currentStep, float currentCalories, float currentDistance,
                                               int activityTime);

    void GetTotalActivityData(String date,int totalStep,float totalCalories,float totalDistance,String sleepTime);

    void GetHistoryHr(List BpHistory, byte package_num);
    void GetHistoryHr2(List BpHistory);

    void getRate(int rate);

    void getAncsState1(int state);

    void enableAncsCallback1();

    void setTargetStepsCallback();

    void getTargetStepsCallback(int TargetSteps, int status);

    void getTimeCallback (Calendar cs);

    void realTimeMeterModeCallback(int step, float calories, float distance, int activityTime);
}
