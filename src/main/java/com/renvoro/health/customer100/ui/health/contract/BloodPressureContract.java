/*
 * Declares the calls between the blood-pressure screen and its presenter. The presenter takes a
 * history request by time unit and position, or a request for the current reading, and the view
 * has showBloodPressureHistory, showTodayBloodPressure, setTimePos and showMsg to receive the
 * results.
 */
package com.renvoro.health.customer100.ui.health.contract;

import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;

import com.renvoro.health.customer100.ui.health.presenter.DoubleLineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.type.BloodPressureStatus;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface BloodPressureContract {

    interface View extends BaseView {
        void showMsg(String text);

        void setTimePos(int pos);

        void showBloodPressureHistory(DoubleLineChartHistoryVO vo);

        /**
         * percent must lie from 0 to 1; Android lint flags constant arguments outside that range.
         */
        void showTodayBloodPressure(String dataValue, String dataUnit, BloodPressureStatus status, @FloatRange(from = 0.0f, to = 1.0f) float percent);
    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBloodPressureHistory(TimeUnit timeUnit, @IntRange(from = Long.MIN_VALUE, to = 0) int pos);

        public abstract void getCurrentBloodPressure(Object param);
    }

}
