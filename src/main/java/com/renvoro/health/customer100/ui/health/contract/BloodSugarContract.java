/*
 * Declares the calls between the blood-sugar screen and its presenter. Besides history by time
 * unit and position and the current reading, the view exposes which data position is current and
 * whether the before-meal reading is chosen. changeStateBloodSugarHistory takes a time position
 * together with that meal flag.
 */
package com.renvoro.health.customer100.ui.health.contract;

import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;

import com.renvoro.health.customer100.ui.health.presenter.LineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.type.BloodSugarStatus;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface BloodSugarContract {

    interface View extends BaseView {
        void showMsg(String text);

        void setTimePos(int pos);

        int getCurrentDataPos();

        void setCurrentDataPos(int pos);

        boolean isBeforeMeal();

        void showBloodSugarHistory(LineChartHistoryVO vo);

        void showTodayBloodSugar(String dataValue, String dataUnit, BloodSugarStatus status, @FloatRange(from = 0.0f, to = 1.0f) float percent);
    }


    abstract class Presenter extends BasePresenter<View> {

        /**
         * pos is annotated to be 0 or less, and Android lint checks this for constant arguments.
         */
        public abstract void getBloodSugarHistory(TimeUnit timeUnit, @IntRange(from = Long.MIN_VALUE, to = 0) int pos);

        public abstract void getCurrentBloodSugar(Object param);

        public abstract void changeStateBloodSugarHistory(int defaultTimePos, boolean beforeMeal);
    }

}
