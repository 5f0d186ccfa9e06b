package com.renvoro.health.customer100.ui.health.dto;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;

/**
 * Request body for one type of health data between a start and an end date.
 */
public class HealthDataDTO {
    private String mobile;
    private String token;
    private String workType;
    private String startDate;
    private String endDate;

    /**
     * workType stores the enum's key, so a null workType throws.
     */
    public HealthDataDTO(String mobile, String token, HealthCardType workType, String startDate, String endDate) {
        this.mobile = mobile;
        this.token = token;
        this.workType = workType.key();
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
