/*
 * Represents one blood pressure reading, either real or an empty placeholder for a time slot. It
 * can send itself as a flat map and render a card title. Getters and the title apply a "0" default
 * through SafeValue. transform2Map uses the raw fields instead, so a placeholder yields null
 * values in the map.
 */
package com.renvoro.health.customer100.ui.health.entity;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.health.utils.SafeValue;
import com.renvoro.health.customer100.ui.health.vo.CardTitle;

import java.util.HashMap;
import java.util.Map;

public class HDBloodPressureDO extends BaseEmptyHDDO implements Transform2Map, CardTitle {
    private String highPressure;
    private String lowPressure;
    private String time;
    private String workType;
    private String recordType;

    /**
     * workType must be non-null, because key() is called on it. recordType is always "1" for a
     * real reading.
     */
    public HDBloodPressureDO(String highPressure, String lowPressure, String time, HealthCardType workType) {
        this.highPressure = highPressure;
        this.lowPressure = lowPressure;
        this.time = time;
        this.workType = workType.key();
        recordType = "1";
    }

    /**
     * Placeholder: only time is set and the empty flag is on. Both pressures, workType and
     * recordType stay null.
     */
    public HDBloodPressureDO(String time) {
        this.time = time;
        setEmpty(true);
    }

    public String getHighPressure() {
        return SafeValue.safeValue(highPressure, "0");
    }

    public String getLowPressure() {
        return SafeValue.safeValue(lowPressure, "0");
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
    public Map<String, String> transform2Map() {
        // HashMap accepts null values, so a placeholder's null fields go into the map unchanged.
        Map<String, String> result = new HashMap<>();
        result.put("highPressure", highPressure);
        result.put("lowPressure", lowPressure);
        result.put("time", time);
        result.put("workType", workType);
        result.put("recordType", recordType);
        return result;
    }

    @Override
    public String getCardTitle() {
        // For high "120" and low "80" the title is "高压: 120mmHg 低压:80mmHg", with a space after the
        // first colon only.
        return "高压: " + getHighPressure() + "mmHg 低压:" + getLowPressure() + "mmHg";
    }
}
