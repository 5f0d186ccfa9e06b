/*
 * Declares login: the presenter takes a phone number and a plain password, and the view is told of
 * success or failure, each with a message string.
 */
package com.renvoro.health.customer100.ui.login.login.contract;

import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

/**
 * 登录
 *
 */
public interface LoginContract {

    interface View extends BaseView {
        void loginFinish(String result);

        void loginFail(String msg);

    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 登录
         *
         * @param phoneNum        手机号
         * @param password        密码
         */
        public abstract void userLogin(String phoneNum,String password);

    }
}
