package com.renvoro.health.customer100.ui.health.entity;

/**
 * 健康数据－心率信息DO(年).
 * <p>
 */
public class HDHeartRateYearDO {

    /**
     * A primitive double, so a heart rate never filled in reads as 0.0, not null.
     */
    private double heartRate;
    private String time;

    public double getHeartRate() {
        return heartRate;
    }

    public String getTime() {
        return time;
    }
}
