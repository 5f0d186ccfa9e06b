/*
 * Contract for the personal page: the presenter loads user info and submits a name and ID card
 * number through authUser, and each request has its own Finish callback on the view.
 */
package com.renvoro.health.customer100.ui.mine.contract;

import com.renvoro.health.customer100.ui.mine.bean.UserInfoResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface MineContract {
    interface View extends BaseView {
        void getUserInfoFinish(UserInfoResult message);

        void authUserFinish(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUserInfo();

        public abstract void authUser(String name, String idCard);

    }
}
