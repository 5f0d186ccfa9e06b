package com.renvoro.health.customer100.ui.health.dto;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;

/**
 * Request body for one page of one type of health data: the offset comes before the page size,
 * both as strings.
 */
public class HealthDataPageDTO {
    private String mobile;
    private String token;
    private String workType;
    private String position;
    private String count;

    /**
     * workType stores the enum's key, so a null workType throws.
     */
    public HealthDataPageDTO(String mobile, String token, HealthCardType workType, String position, String count) {
        this.mobile = mobile;
        this.token = token;
        this.workType = workType.key();
        this.position = position;
        this.count = count;
    }
}
