package com.renvoro.health.customer100.ui.health.dto;

/**
 * Request body for the latest reading of every health data type.
 */
public class AllHealthInfoSend {
    private String mobile;
    private String token;
    private String queryType;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
