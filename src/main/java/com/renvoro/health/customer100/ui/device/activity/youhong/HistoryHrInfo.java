/*
 * A plain holder for one record: the constructor copies the date string and twelve heart-rate ints
 * into public fields in the order given, with no checks, and every field can be changed
 * afterwards.
 */
package com.renvoro.health.customer100.ui.device.activity.youhong;

/**
 * One heart-rate history record of the band: the record's date and its twelve heart-rate values.
 */
public class HistoryHrInfo {
    public String date;
    public int hr1;
    public int hr2;
    public int hr3;
    public int hr4;
    public int hr5;
    public int hr6;
    public int hr7;
    public int hr8;
    public int hr9;
    public int hr10;
    public int hr11;
    public int hr12;

    public HistoryHrInfo(String date, int hr1, int hr2, int hr3, int hr4, int hr5, int hr6,
                         int hr7, int hr8, int hr9, int hr10, int hr11, int hr12) {
        this.date = date;
        this.hr1 = hr1;
        this.hr2 = hr2;
        this.hr3 = hr3;
        this.hr4 = hr4;
        this.hr5 = hr5;
        this.hr6 = hr6;
        this.hr7 = hr7;
        this.hr8 = hr8;
        this.hr9 = hr9;
        this.hr10 = hr10;
        this.hr11 = hr11;
        this.hr12 = hr12;
    }
}
