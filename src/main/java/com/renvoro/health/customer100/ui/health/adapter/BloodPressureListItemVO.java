/*
 * Holds one blood pressure reading as display-ready strings for time, high pressure and low
 * pressure, and hands the id to the base item class. Its own three fields have no setters, and
 * check state is read and written through the base class.
 */
package com.renvoro.health.customer100.ui.health.adapter;

/**
 * <pre>
 * 注释: 血圧列表VO
 * </pre>
 */
public class BloodPressureListItemVO
        extends ComHealthTitleListItemVO
{
    private String mTime;
    private String mHighPressure;
    private String mLowPressure;

    public BloodPressureListItemVO(String time
            , String highPressure
            , String lowPressure
            , int id)
    {
        super(id);
        mTime = time;
        mHighPressure = highPressure;
        mLowPressure = lowPressure;
    }

    public String getTime()
    {
        return mTime;
    }

    public String getHighPressure()
    {
        return mHighPressure;
    }

    public String getLowPressure()
    {
        return mLowPressure;
    }
}
