package com.renvoro.health.customer100.ui.device.activity.youhong;

/**
 * One heart-rate history record of the B005 band: the record's time and a single heart rate.
 */
public class HistoryHrInfo_B005 {
    public String date;
    public int hr;

    public HistoryHrInfo_B005(String date, int hr) {
        this.date = date;
        this.hr = hr;
    }
}
