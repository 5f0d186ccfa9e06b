/*
 * Holds one page of a two-line chart history: a display label for the covered date range, plus the
 * data points of the first and second line. getLastItemTag reads the tag attached to the last
 * point of the first line.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import android.support.annotation.Nullable;

import com.renvoro.health.customer100.view.LineChartView;

import java.util.List;

public class DoubleLineChartHistoryVO {
    private String mStartDateAndEndDate;
    private List<LineChartView.Data> mOneLineChartDataList;
    private List<LineChartView.Data> mTwoLineChartDataList;

    public DoubleLineChartHistoryVO(String startDateAndEndDate, List<LineChartView.Data> oneLineChartDataList, List<LineChartView.Data> twoLineChartDataList) {
        mStartDateAndEndDate = startDateAndEndDate;
        mOneLineChartDataList = oneLineChartDataList;
        mTwoLineChartDataList = twoLineChartDataList;
    }

    public String getStartDateAndEndDate() {
        return mStartDateAndEndDate;
    }

    public List<LineChartView.Data> getOneLineChartDataList() {
        return mOneLineChartDataList;
    }

    public List<LineChartView.Data> getTwoLineChartDataList() {
        return mTwoLineChartDataList;
    }

    /**
     * Only the first list is consulted. An empty first list yields null; otherwise, for example,
     * three points return the tag of the point at index 2.
     */
    @Nullable
    public Object getLastItemTag() {
        Object result = null;
        if (mOneLineChartDataList.size() != 0) {
            result = mOneLineChartDataList.get(mOneLineChartDataList.size() - 1).getTag();
        }

        return result;
    }
}
