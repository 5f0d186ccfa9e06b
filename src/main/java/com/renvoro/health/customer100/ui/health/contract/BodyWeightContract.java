/*
 * Declares the calls between the body-weight screen and its presenter: getBodyWeightHistory takes
 * a time unit and position, and getCurrentBodyWeight asks for the latest value. The view receives
 * these through showBodyWeightHistory and showTodayBodyWeight, with a status and a percent.
 */
package com.renvoro.health.customer100.ui.health.contract;

import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;

import com.renvoro.health.customer100.ui.health.presenter.LineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.type.BodyWeightStatus;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface BodyWeightContract {

    interface View extends BaseView {
        void showMsg(String text);

        void setTimePos(int timePos);

        void showBodyWeightHistory(LineChartHistoryVO vo);

        void showTodayBodyWeight(String value, String unit, BodyWeightStatus status, @FloatRange(from = 0.0f, to = 1.0f) float percent);
    }


    abstract class Presenter extends BasePresenter<View> {
        /**
         * pos is annotated to be 0 or less, and lint checks constant arguments against that bound.
         */
        public abstract void getBodyWeightHistory(TimeUnit timeUnit, @IntRange(from = Long.MIN_VALUE, to = 0) int pos);

        public abstract void getCurrentBodyWeight(Object param);
    }

}
