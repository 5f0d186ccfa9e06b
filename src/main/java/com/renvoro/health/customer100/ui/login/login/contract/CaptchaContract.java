/*
 * Declares the SMS code request: the presenter, tied to this view through BasePresenter, takes a
 * phone number, and the view's getSMSCode receives a result string.
 */
package com.renvoro.health.customer100.ui.login.login.contract;

import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

/**
 * 验证码
 *
 */
public interface CaptchaContract {

    interface View extends BaseView {
        void getSMSCode(String result);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 发送短信验证码
         */
        public abstract void getSMSCode(String phone);

    }


}
