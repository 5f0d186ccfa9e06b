/*
 * Declares the forgot-password flow: the presenter requests a code for an account and submits a
 * ForgetPwdSend, and the view receives the raw BaseMessage from each call.
 */
package com.renvoro.health.customer100.ui.login.login.contract;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.ui.login.login.bean.send.ForgetPwdSend;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

/**
 * 忘记密码
 */

public interface ForgetPwdContract {

    interface View extends BaseView {
        void returnforgetPwdMsg(BaseMessage result);

        void returnCode(BaseMessage baseMessage);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * ForgetPwdPresenter sends userAccount as the mobile number of the code request.
         */
        public abstract void getCode(String userAccount);

        public abstract void forgetPwd(ForgetPwdSend forgetPwdSend);
    }
}
