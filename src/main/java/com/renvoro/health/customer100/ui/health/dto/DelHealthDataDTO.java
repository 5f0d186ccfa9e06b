package com.renvoro.health.customer100.ui.health.dto;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;

/**
 * Request body for deleting health data records. id holds the comma-joined record ids.
 */
public class DelHealthDataDTO {
    private String mobile;
    private String token;
    private String workType;
    private String id;

    /**
     * workType stores the enum's key, so a null workType throws.
     */
    public DelHealthDataDTO(String mobile, String token, HealthCardType workType, String id) {
        this.mobile = mobile;
        this.token = token;
        this.workType = workType.key();
        this.id = id;
    }
}
