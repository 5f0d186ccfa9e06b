/*
 * Read-only holder that pairs a date-range label with the points of a line chart. The constructor
 * stores the list reference as given rather than copying it, so later changes to that list show
 * through the getter.
 */
package com.renvoro.health.customer100.ui.health.presenter.sport;

import com.renvoro.health.customer100.view.LineChartView;

import java.util.List;

public class StepCountHistoryVO {

    /**
     *  开始和结束日期
     */
    private String mStartDateAndEndDate;
    /**
     *  LineChart 数据列表
     */
    private List<LineChartView.Data> mLineChartDataList;

    public StepCountHistoryVO(String startDateAndEndDate, List<LineChartView.Data> lineChartDataList) {
        mStartDateAndEndDate = startDateAndEndDate;
        mLineChartDataList = lineChartDataList;
    }

    public String getStartDateAndEndDate() {
        return mStartDateAndEndDate;
    }

    public List<LineChartView.Data> getLineChartDataList() {
        return mLineChartDataList;
    }
}
