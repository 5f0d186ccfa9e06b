/*
 * Carries a list of electronic file records through the event bus and offers a copy of it narrowed
 * to one report type.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import com.renvoro.health.customer100.ui.health.entity.ElectronicFileDO;
import com.renvoro.health.customer100.ui.health.type.ReportType;

import java.util.ArrayList;
import java.util.List;

public class EventElectronicFile {
    private List<ElectronicFileDO> mElectronicFileDOList;

    public EventElectronicFile(List<ElectronicFileDO> electronicFileDOList) {
        mElectronicFileDOList = electronicFileDOList;
    }

    public List<ElectronicFileDO> getElectronicFileDOList() {
        return mElectronicFileDOList;
    }

    /**
     * Builds a new list on each call holding the entries whose report type equals type, in their
     * original order. If none match, the result is an empty list, not null.
     */
    public List<ElectronicFileDO> getElectronicFileDOList(ReportType type) {
        List<ElectronicFileDO> result = new ArrayList<>();
        for (ElectronicFileDO entity : mElectronicFileDOList) {
            if (entity.getReportTypeEnum().equals(type)) {
                result.add(entity);
            }
        }

        return result;
    }
}
