/*
 * Holds one visit record: the time, doctor name, diagnosis, symptom and advice, all as strings.
 * There are no setters and no constructor arguments, so the fields can only be filled through
 * reflection, such as JSON deserialization.
 */
package com.renvoro.health.customer100.ui.health.entity;

/**
 * 就诊记录DO.
 * <p>
 */
public class InquiryRecordDO {
    private String time;
    private String doctorName;
    private String diagnose;
    private String symptom;
    private String suggest;

    public String getTime() {
        return time;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getSuggest() {
        return suggest;
    }
}
