package com.renvoro.health.customer100.ui.health.entity;

/**
 * Latest reading of one health data type. data is the reading itself as a JSON string.
 */
public class AllHealthInfoEntity {
    private String workType;
    private String data;
    private String time;

    public String getWorkType() {
        return workType;
    }

    public String getData() {
        return data;
    }

    public String getTime() {
        return time;
    }
}
