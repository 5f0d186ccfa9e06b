package com.renvoro.health.customer100.ui.health.dto;

/**
 * Request body for the user's electronic file (report) list.
 */
public class ElectronicFileDTO {
    private String mobile;
    private String token;

    public ElectronicFileDTO(String mobile, String token) {
        this.mobile = mobile;
        this.token = token;
    }
}
