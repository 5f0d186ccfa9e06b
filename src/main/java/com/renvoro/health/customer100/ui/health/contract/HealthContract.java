/*
 * Declares the calls for the main health screen: the presenter fetches a total step count and card
 * data. The view shows the count through showTotalStep as an int and the cards through
 * showCardListData as HealthCardVO rows.
 */
package com.renvoro.health.customer100.ui.health.contract;

import com.renvoro.health.customer100.ui.health.adapter.HealthCardVO;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface HealthContract {
    interface View extends BaseView {
        void showMsg(String text);

        void showTotalStep(int step);

        void showCardListData(List<HealthCardVO> healthCardVOList);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getTotalStep();

        public abstract void getCardData();
    }
}
