/*
 * Declares the calls for choosing health cards. getSelectCard fetches the current selection, which
 * the view shows as a list of CardManagementVO through showCardInfo. saveSelectCard stores whether
 * one HealthCardType is selected, and showMsg carries text messages.
 */
package com.renvoro.health.customer100.ui.health.contract;

import com.renvoro.health.customer100.ui.health.presenter.CardManagementVO;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface CardManagementContract {
    interface View extends BaseView {
        void showMsg(String message);

        void showCardInfo(List<CardManagementVO> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSelectCard();

        public abstract void saveSelectCard(HealthCardType type, boolean selected);
    }
}
