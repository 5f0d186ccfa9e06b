/*
 * Declares the sleep list screen's View, with callbacks for refreshed rows, appended rows, the end
 * of each load, and messages. It also declares a Presenter bound to that View through
 * BasePresenter. The Presenter refreshes, loads more, and deletes entries given a list of Integer
 * time values.
 */
package com.renvoro.health.customer100.ui.health.contract;

import com.renvoro.health.customer100.ui.health.adapter.SleepListVO;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface SleepListContract {

    interface View extends BaseView {
        void showUpdateView();

        void updateData(List<SleepListVO> data);

        void finishViewUpdateData();

        void showMsg(String msg);

        void showMoreData(List<SleepListVO> list);

        void finishViewMoreData();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void updateData();

        public abstract void deleteData(List<Integer> timeList);

        public abstract void getMoreData();
    }

}
