/*
 * Holds one sleep record as strings: total, deep, light and sober figures plus time and card type.
 * Full records come from the six-argument constructor with record type "1"; the time-only
 * constructor marks an empty placeholder. Getters pass each figure through SafeValue with "0" as
 * default, and getCardTitle turns the total into whole hours.
 */
package com.renvoro.health.customer100.ui.health.entity;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.health.utils.SafeValue;
import com.renvoro.health.customer100.ui.health.vo.CardTitle;

import java.util.HashMap;
import java.util.Map;

/**
 * 健康数据-睡眠DO.
 * <p>
 */

public class HDSleepDO extends BaseEmptyHDDO implements Transform2Map, CardTitle {

    private String totalSleep;
    private String deepSleep;
    private String lightSleep;
    private String sober;
    private String time;
    private String workType;
    private String recordType;

    public HDSleepDO(String totalSleep, String deepSleep, String lightSleep,
                     String sober, String time, HealthCardType workType) {
        this.totalSleep = totalSleep;
        this.deepSleep = deepSleep;
        this.lightSleep = lightSleep;
        this.sober = sober;
        this.time = time;
        // key() needs a non-null card type or this line throws NullPointerException.
        this.workType = workType.key();
        this.recordType = "1";
    }

    public HDSleepDO(String time) {
        this.time = time;
        setEmpty(true);
    }

    /**
     * Returns SafeValue.safeValue with "0" as the fallback; getCardTitle parses this result.
     */
    public String getTotalSleep() {
        return SafeValue.safeValue(totalSleep, "0");
    }

    public String getDeepSleep() {
        return SafeValue.safeValue(deepSleep, "0");
    }

    public String getLightSleep() {
        return SafeValue.safeValue(lightSleep, "0");
    }

    public String getSober() {
        return SafeValue.safeValue(sober, "0");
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
        return "HDSleepDO{" +
                "totalSleep='" + totalSleep + '\'' +
                ", deepSleep='" + deepSleep + '\'' +
                ", lightSleep='" + lightSleep + '\'' +
                ", sober='" + sober + '\'' +
                ", time='" + time + '\'' +
                ", workType='" + workType + '\'' +
                ", recordType='" + recordType + '\'' +
                '}';
    }

    @Override
    public Map<String, String> transform2Map() {
        Map<String, String> map = new HashMap<>();
        // Uses the raw fields, so a placeholder yields null for every sleep figure.
        map.put("totalSleep", totalSleep);
        map.put("deepSleep", deepSleep);
        map.put("lightSleep", lightSleep);
        map.put("sober", sober);
        map.put("time", time);
        map.put("workType", workType);
        map.put("recordType", recordType);
        return map;
    }

    @Override
    public String getCardTitle() {
        // Divides the total by 60, truncates with the int cast, then widens back to float: a total
        // of "450" gives 7.5, cut to 7, so the title reads "睡眠时间:7.0小时". A non-numeric total makes
        // Float.parseFloat throw NumberFormatException.
        float h = (int) (Float.parseFloat(getTotalSleep()) / 60);
        float min = Float.parseFloat(getTotalSleep()) - h * 60;
        return "睡眠时间:" + h + "小时";
    }
}
