/*
 * Declares the calls between the body-fat screen and its presenter: getBodyFatHistory takes a time
 * unit and position, and getCurrentBodyFat asks for the latest value. The view receives these
 * through showBodyFatHistory and showBodyFat, and receives messages through showMsg.
 */
package com.renvoro.health.customer100.ui.health.contract;

import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;

import com.renvoro.health.customer100.ui.health.presenter.LineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.type.BodyFatStatus;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface BodyFatContract {

    interface View extends BaseView {
        void showMsg(String text);

        void setTimePos(int timePos);

        void showBodyFatHistory(LineChartHistoryVO vo);

        /**
         * percent is annotated to lie from 0 to 1, and lint flags constants outside that range.
         */
        void showBodyFat(String value, String unit, BodyFatStatus status, @FloatRange(from = 0.0f, to = 1.0f) float percent);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBodyFatHistory(TimeUnit timeUnit, @IntRange(from = Long.MIN_VALUE, to = 0) int pos);

        public abstract void getCurrentBodyFat(Object param);
    }

}
