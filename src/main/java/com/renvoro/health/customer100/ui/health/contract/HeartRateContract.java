/*
 * Declares the calls between the heart-rate screen and its presenter. History is requested by time
 * unit and position and shown as a LineChartHistoryVO. The detail reading arrives through
 * showTodayHeartRate as only a value and a unit, without the status or percent that the other
 * measurement screens pass.
 */
package com.renvoro.health.customer100.ui.health.contract;

import android.support.annotation.IntRange;

import com.renvoro.health.customer100.ui.health.presenter.LineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface HeartRateContract {

    interface View extends BaseView {
        void showMsg(String text);

        void setTimePos(int pos);

        void showHeartRateHistory(LineChartHistoryVO vo);

        void showTodayHeartRate(String dataValue, String dataUnit);
    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void getHeartRateHistory(TimeUnit timeUnit, @IntRange(from = Long.MIN_VALUE, to = 0) int pos);

        public abstract void getDetailHeartRate(Object param);
    }

}
