/*
 * Pairs a start-and-end date label with the line chart points for one history range, and reports
 * the last point's tag and index so callers can select the newest point.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import android.support.annotation.Nullable;

import com.renvoro.health.customer100.view.LineChartView;

import java.util.List;

/**
 * Package: com.renvoro.health.customer100.ui.health.presenter
 * Description:历史数据折线图实体类,用于历史记录的显示
 *
 */

public class LineChartHistoryVO {

    private String mStartDateAndEndDate;
    private List<LineChartView.Data> mLineChartDataList;

    public LineChartHistoryVO(String startDateAndEndDate, List<LineChartView.Data> lineChartDataList) {
        mStartDateAndEndDate = startDateAndEndDate;
        mLineChartDataList = lineChartDataList;
    }

    public String getStartDateAndEndDate() {
        return mStartDateAndEndDate;
    }

    public List<LineChartView.Data> getLineChartDataList() {
        return mLineChartDataList;
    }

    /**
     * Returns null for an empty list, otherwise the tag of the final point; the list itself must
     * not be null.
     */
    @Nullable
    public Object getLastItemTag() {
        Object lastTag = null;
        if (mLineChartDataList.size() != 0) {
            lastTag = mLineChartDataList.get(mLineChartDataList.size() - 1).getTag();
        }
        return lastTag;
    }

    /**
     * Index of the last point, or -1 when there are none; with 5 points it returns 4.
     */
    public int getLastItemTagIndex() {
        return mLineChartDataList.size() != 0 ? mLineChartDataList.size() - 1 : -1;
    }

}
