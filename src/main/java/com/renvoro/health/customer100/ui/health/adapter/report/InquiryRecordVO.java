/*
 * Read-only record of one inquiry's five texts, which InquiryRecordAdapter reads to fill a row.
 */
package com.renvoro.health.customer100.ui.health.adapter.report;

public class InquiryRecordVO {
    private String mDate;
    private String mName;
    private String mDiagnosis;
    private String mSymptom;
    private String mAdvises;

    /**
     * Each field is matched to its parameter by name, so the order of the assignments below has no
     * effect; none of the values is checked for null.
     */
    public InquiryRecordVO(String date, String name, String diagnosis, String symptom, String advises) {
        mDate = date;
        mName = name;
        mSymptom = symptom;
        mAdvises = advises;
        mDiagnosis = diagnosis;
    }

    public String getDate() {
        return mDate;
    }

    public String getName() {
        return mName;
    }

    public String getDiagnosis() {
        return mDiagnosis;
    }

    public String getSymptom() {
        return mSymptom;
    }

    public String getAdvises() {
        return mAdvises;
    }
}
