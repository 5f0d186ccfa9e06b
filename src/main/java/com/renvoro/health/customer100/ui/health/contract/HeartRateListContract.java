/*
 * Declares the paged heart-rate record list. The presenter has updateData to reload, getMoreData
 * for further rows and deleteData to remove records by integer id; the view takes rows through
 * updateData and showMoreData and ends each load with finishViewUpdateData or finishViewMoreData.
 */
package com.renvoro.health.customer100.ui.health.contract;

import com.renvoro.health.customer100.ui.health.adapter.HeartRateListVO;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface HeartRateListContract {

    interface View extends BaseView {

        void showMsg(String text);

        void showUpdateView();

        void finishViewUpdateData();

        void finishViewMoreData();

        void updateData(List<HeartRateListVO> recordDates);

        void showMoreData(List<HeartRateListVO> recordDates);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void updateData();

        public abstract void getMoreData();

        public abstract void deleteData(List<Integer> ids);
    }
}
