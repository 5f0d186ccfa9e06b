/*
 * Holds one body-weight reading as strings and exposes it as getters, a flat map through
 * transform2Map, and a card title. The three-argument constructor fills a real record, while the
 * time-only constructor leaves the reading null and marks the object empty through the inherited
 * setEmpty.
 */
package com.renvoro.health.customer100.ui.health.entity;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.health.utils.SafeValue;
import com.renvoro.health.customer100.ui.health.vo.CardTitle;
import com.renvoro.health.customer100.utils.FormatUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 健康数据－体重信息DO.
 * <p>
 */
public class HDBodyWeightDO extends BaseEmptyHDDO implements Transform2Map, CardTitle {

    private String weight;
    private String time;
    private String workType;
    private String recordType;

    public HDBodyWeightDO(String weight, String time, HealthCardType workType) {
        this.weight = weight;
        this.time = time;
        // Calls key() on the card type, so a null workType throws NullPointerException here.
        this.workType = workType.key();
        // Every full record gets record type "1"; the empty constructor leaves it null.
        this.recordType = "1";
    }

    public HDBodyWeightDO(String time) {
        this.time = time;
        setEmpty(true);
    }

    public String getWeight() {
        return SafeValue.safeValue(weight, "0");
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
        return "HDBodyWeightDO{" +
                "weight='" + weight + '\'' +
                ", time='" + time + '\'' +
                ", workType='" + workType + '\'' +
                ", recordType='" + recordType + '\'' +
                '}';
    }

    @Override
    public Map<String, String> transform2Map() {
        // Puts the raw fields rather than the getter results, so an empty record maps weight,
        // workType and recordType to null, which HashMap accepts.
        Map<String, String> map = new HashMap<>();
        map.put("weight", weight);
        map.put("time", time);
        map.put("workType", workType);
        map.put("recordType", recordType);
        return map;
    }

    @Override
    public String getCardTitle() {
        return "体重: " + FormatUtil.formatOnePoint(getWeight()) + "kg";
    }
}
