package com.renvoro.health.customer100.ui.health.dto;

/**
 * Request body for the health evaluation (report) between two yyyy-MM-dd dates.
 */
public class HealthEvaluationDTO {
    private String mobile;
    private String token;
    private String startDate;
    private String endDate;

    public HealthEvaluationDTO(String mobile, String token, String startDate, String endDate) {
        this.mobile = mobile;
        this.token = token;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
