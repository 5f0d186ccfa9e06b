/*
 * Declares the inquiry record list's View, with callbacks for refreshed rows, appended rows, the
 * end of each load, and messages. It also declares a Presenter that only refreshes and loads more.
 * Unlike the step and sleep lists, it has no delete request and no showUpdateView callback.
 */
package com.renvoro.health.customer100.ui.health.contract.report;

import com.renvoro.health.customer100.ui.health.adapter.report.InquiryRecordVO;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface InquiryRecordContract {

    interface View extends BaseView {

        void updateData(List<InquiryRecordVO> data);

        void finishViewUpdateData();

        void showMsg(String msg);

        void showMoreData(List<InquiryRecordVO> list);

        void finishViewMoreData();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void updateData();

        public abstract void getMoreData();
    }
}
