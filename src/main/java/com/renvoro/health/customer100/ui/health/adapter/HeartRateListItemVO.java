/*
 * One heart-rate row holding time and rate as strings, with the id handed to the base item
 * constructor.
 */
package com.renvoro.health.customer100.ui.health.adapter;

public class HeartRateListItemVO extends ComHealthTitleListItemVO {
    private String mTime;
    private String mHeartRate;
    public HeartRateListItemVO(String time, String heartRate, int id) {
        super(id);
        mTime = time;
        mHeartRate = heartRate;
    }

    public String getTime() {
        return mTime;
    }

    public String getHeartRate() {
        return mHeartRate;
    }
}
