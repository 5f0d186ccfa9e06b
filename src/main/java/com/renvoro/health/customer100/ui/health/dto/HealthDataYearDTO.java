package com.renvoro.health.customer100.ui.health.dto;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;

/**
 * Request body for one type of health data over the year that starts at date.
 */
public class HealthDataYearDTO {
    private String mobile;
    private String token;
    private String date;
    private String workType;

    /**
     * workType stores the enum's key, so a null workType throws.
     */
    public HealthDataYearDTO(String mobile, String token, String date, HealthCardType workType) {
        this.mobile = mobile;
        this.token = token;
        this.date = date;
        this.workType = workType.key();
    }
}
