/*
 * Declares the step count list's View, with callbacks for refreshed rows, appended rows, the end
 * of each load, and messages. It also declares a Presenter bound to it, which refreshes, loads
 * more, and deletes entries given a list of Integer time values.
 */
package com.renvoro.health.customer100.ui.health.contract;

import com.renvoro.health.customer100.ui.health.adapter.StepCountListVO;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface StepCountListContract {

    interface View extends BaseView {


        void showUpdateView();

        void updateData(List<StepCountListVO> list);

        void finishViewUpdateData();

        void showMsg(String msg);

        void showMoreData(List<StepCountListVO> list);

        void finishViewMoreData();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void updateData();

        public abstract void deleteData(List<Integer> timeList);

        public abstract void getMoreData();
    }

}
