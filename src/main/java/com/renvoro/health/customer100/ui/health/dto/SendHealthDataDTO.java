/*
 * Packages mobile and token with a String-to-String map taken from any Transform2Map source.
 */
package com.renvoro.health.customer100.ui.health.dto;

import com.renvoro.health.customer100.ui.health.entity.Transform2Map;

import java.util.Map;

/**
 * SendHealthDataDTO ： 发送健康数据
 */
public class SendHealthDataDTO {
    private String mobile;
    private String token;
    private Map<String, String> data;

    /**
     * The map is taken once, here. The implementations shown build a new HashMap on each call, so
     * later changes to the source object are not reflected. t2M must be non-null.
     */
    public SendHealthDataDTO(String mobile, String token, Transform2Map t2M) {
        this.mobile = mobile;
        this.token = token;
        this.data = t2M.transform2Map();
    }


    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public Map<String, String> getData() {
        return data;
    }
}
