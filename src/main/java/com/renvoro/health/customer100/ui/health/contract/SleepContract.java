/*
 * Declares the calls between the sleep screen and its presenter. History is requested by time unit
 * and position and comes back as a LineChartHistoryVO, and the current sleep totals arrive through
 * showTotalSleepTime.
 */
package com.renvoro.health.customer100.ui.health.contract;

import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;

import com.renvoro.health.customer100.ui.health.presenter.LineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface SleepContract {

    interface View extends BaseView {
        void showMsg(String text);

        void setTimePos(int pos);

        void showSleepHistory(LineChartHistoryVO vo);

        /**
         * The parameters are positional and mix values, units and percents: light sleep has a time
         * but no unit, its percent comes after the awake time and unit, and startWakeTime is last.
         * Callers must keep this exact order, and both percents must lie from 0 to 1.
         */
        void showTotalSleepTime(String totalTime, String totalUnit,
                                String deepSleepTime, String deepSleepUnit,
                                String lightSleepTime,
                                @FloatRange(from = 0.0f, to = 1.0f) float deepSleepPercent,
                                String awakeTime, String awakeUnit,
                                @FloatRange(from = 0.0f, to = 1.0f) float lightSleepPercent,
                                String startWakeTime);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getSleepHistory(TimeUnit timeUnit, @IntRange(from = Long.MIN_VALUE, to = 0) int pos);

        public abstract void getCurrentSleepTime(Object param);
    }

}
