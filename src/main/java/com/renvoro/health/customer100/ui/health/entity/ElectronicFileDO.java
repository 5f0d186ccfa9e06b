/*
 * Holds one electronic file record. It has no constructor or setters, so its fields are filled by
 * reflection, such as a JSON mapper, or keep their defaults. Only reportType and electronFile pass
 * through SafeValue.safeValue; the other getters return raw fields that may be null or zero.
 */
package com.renvoro.health.customer100.ui.health.entity;

import com.renvoro.health.customer100.ui.health.type.ReportType;
import com.renvoro.health.customer100.ui.health.utils.SafeValue;
import com.renvoro.health.customer100.utils.xenum.ExEnum;

public class ElectronicFileDO {

    private int id;
    private String creationDate;
    private String reportType;
    private int createdBy;
    private String electronFile;
    private int lastUpdatedBy;
    private int userId;
    private String lastUpdatedDate;
    private String sectionOffice;
    private String visitDate;
    private String hospital;

    public int getId() {
        return id;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getReportType() {
        return SafeValue.safeValue(reportType);
    }

    /**
     * Trims surrounding whitespace first, so " X " is matched as "X". Matching is by alias, with
     * ReportType.OTHER passed as the fallback for an unmatched value.
     */
    public ReportType getReportTypeEnum() {
        return ExEnum.enumByAlias(getReportType().trim(), ReportType.class, ReportType.OTHER);
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getElectronFile() {
        return SafeValue.safeValue(electronFile);
    }

    public int getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public int getUserId() {
        return userId;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public String getSectionOffice() {
        return sectionOffice;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getHospital() {
        return hospital;
    }

}
