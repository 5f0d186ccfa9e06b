/*
 * Holds one resting heart-rate reading as strings, built either as a full record from a card type
 * or as an empty placeholder for a time. Every field carries Gson's @Expose, so all four are read
 * and written when Gson is set to exclude fields without it. transform2Map hands out the raw
 * fields, and getCardTitle builds the display title from the safe getter.
 */
package com.renvoro.health.customer100.ui.health.entity;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.health.vo.CardTitle;
import com.google.gson.annotations.Expose;

import java.util.HashMap;
import java.util.Map;

/**
 * 健康数据－心率信息DO.
 * <p>
 */
public class HDHeartRateDO extends BaseEmptyHDDO implements Transform2Map, CardTitle {

    @Expose
    private String heartRate;
    @Expose
    private String time;
    @Expose
    private String workType;
    @Expose
    private String recordType;

    public HDHeartRateDO(String heartRate, String time, HealthCardType workType) {
        this.heartRate = heartRate;
        this.time = time;
        this.workType = workType.key();
        this.recordType = "1";
    }

    public HDHeartRateDO(String time) {
        this.time = time;
        setEmpty(true);
    }

    public String getHeartRate() {
        // Null falls back to "0", so an empty placeholder shows "静息心率: 0bpm" as its title.
        return heartRate == null ? "0" : heartRate;
    }

    /**
     * Setters let the fields change after construction, so a record built empty can be filled in
     * later; none of them touches the empty flag set by the constructor.
     */
    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    @Override
    public String toString() {
        return "HDHeartRateDO{" +
                "heartRate='" + heartRate + '\'' +
                ", time='" + time + '\'' +
                ", workType='" + workType + '\'' +
                ", recordType='" + recordType + '\'' +
                '}';
    }

    @Override
    public Map<String, String> transform2Map() {
        Map<String, String> map = new HashMap<>();
        map.put("heartRate", heartRate);
        map.put("time", time);
        map.put("workType", workType);
        map.put("recordType", recordType);
        return map;
    }

    @Override
    public String getCardTitle() {
        return "静息心率: " + getHeartRate() + "bpm";
    }
}
