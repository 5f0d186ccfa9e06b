/*
 * Holds mobile, token, count and position for an inquiry record request. The fields are set once
 * in the constructor and no getter exposes them.
 */
package com.renvoro.health.customer100.ui.health.dto;

public class InquiryRecordDTO {
    private String mobile;
    private String token;
    private int count;
    private int position;

    public InquiryRecordDTO(String mobile, String token, int count, int position) {
        this.mobile = mobile;
        this.token = token;
        this.count = count;
        this.position = position;
    }
}
