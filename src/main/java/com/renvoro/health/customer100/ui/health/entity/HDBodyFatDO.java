/*
 * Represents one body fat reading, either real or an empty placeholder for a time slot. Getters
 * and the card title apply a "0" default through SafeValue. toString and transform2Map use the raw
 * fields, so a placeholder yields null bodyFat, workType and recordType.
 */
package com.renvoro.health.customer100.ui.health.entity;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.health.utils.SafeValue;
import com.renvoro.health.customer100.ui.health.vo.CardTitle;
import com.renvoro.health.customer100.utils.FormatUtil;

import java.util.HashMap;
import java.util.Map;

public class HDBodyFatDO extends BaseEmptyHDDO implements Transform2Map, CardTitle {
    private String bodyFat;
    private String time;
    private String workType;
    private String recordType;

    /**
     * workType must be non-null, because key() is called on it. recordType is fixed at "1" for a
     * real reading.
     */
    public HDBodyFatDO(String bodyFat, String time, HealthCardType workType) {
        this.bodyFat = bodyFat;
        this.time = time;
        this.workType = workType.key();
        recordType = "1";
    }

    /**
     * Placeholder: only time is set and the empty flag is on.
     */
    public HDBodyFatDO(String time) {
        this.time = time;
        setEmpty(true);
    }

    public String getBodyFat() {
        return SafeValue.safeValue(bodyFat, "0");
    }

    public String getTime() {
        return time;
    }

    public String getWorkType() {
        return workType;
    }

    public String getRecordType() {
        return recordType;
    }

    @Override
    public String toString() {
        return "HDBodyFatDO{" +
                "bodyFat='" + bodyFat + '\'' +
                ", time='" + time + '\'' +
                ", workType='" + workType + '\'' +
                ", recordType='" + recordType + '\'' +
                '}';
    }

    @Override
    public Map<String, String> transform2Map() {
        // Raw fields go in as they are, so a placeholder produces null values that HashMap keeps.
        Map<String, String> result = new HashMap<>();
        result.put("bodyFat", bodyFat);
        result.put("time", time);
        result.put("workType", workType);
        result.put("recordType", recordType);
        return result;
    }

    @Override
    public String getCardTitle() {
        // Passes the value, or its "0" default, through FormatUtil.formatOnePoint and appends a
        // percent sign.
        return "体脂: " + FormatUtil.formatOnePoint(getBodyFat()) + "%";
    }
}
