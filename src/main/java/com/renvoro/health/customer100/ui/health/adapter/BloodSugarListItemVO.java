/*
 * Holds one blood sugar reading: a combined time-and-state text, the meal-time status, and the
 * blood sugar value as text, with the id handed to the base item class. Its own fields have no
 * setters. The sub adapter displays the two strings, and the status is available through
 * getMealTimeStatus.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import com.renvoro.health.customer100.ui.health.type.MealTimeStatus;

/**
 * <pre>
 * 注释: 血糖列表VO
 * </pre>
 */
public class BloodSugarListItemVO
        extends ComHealthTitleListItemVO
{
    private String mTimeAndState;
    private MealTimeStatus mMealTimeStatus;
    private String mBloodSugar;

    public BloodSugarListItemVO(String timeAndState
            , MealTimeStatus mealTimeStatus
            , String bloodSugar
            , int id)
    {
        super(id);
        mTimeAndState = timeAndState;
        mMealTimeStatus = mealTimeStatus;
        mBloodSugar = bloodSugar;
    }

    public String getTimeAndState()
    {
        return mTimeAndState;
    }

    public MealTimeStatus getMealTimeStatus()
    {
        return mMealTimeStatus;
    }

    public String getBloodSugar()
    {
        return mBloodSugar;
    }
}
