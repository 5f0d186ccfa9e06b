/*
 * Declares the paged blood-pressure record list. The presenter has updateData to reload,
 * getMoreData for further rows and deleteData to remove records by integer id, while the view has
 * updateData and showMoreData to take rows and finishViewUpdateData and finishViewMoreData to end
 * each kind of load.
 */
package com.renvoro.health.customer100.ui.health.contract;

import com.renvoro.health.customer100.ui.health.adapter.BloodPressureListVO;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface BloodPressureListContract {

    interface View extends BaseView {

        void showMsg(String text);

        void showUpdateView();

        void finishViewUpdateData();

        void finishViewMoreData();

        void updateData(List<BloodPressureListVO> recordDates);

        void showMoreData(List<BloodPressureListVO> recordDates);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void updateData();

        public abstract void getMoreData();

        public abstract void deleteData(List<Integer> ids);
    }
}
