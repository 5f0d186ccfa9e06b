/*
 * Declares the change-password flow: the presenter can request an SMS code for a phone number or
 * submit a change, and the view gets a code message or a countdown start.
 */
package com.renvoro.health.customer100.ui.login.login.contract;

import com.renvoro.health.customer100.ui.login.login.bean.send.ChangePassSent;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

/**
 * 修改密码接口
 *
 */
public interface ChangePassContract {

    interface View extends BaseView {
           void  getSMSCode(String msg);
        void startCountDownView();
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 发送短信验证码
         *
         * @param phone 手机号
         */
        public abstract void getSMSCode(String phone);

        /**
         * The whole change request arrives as one ChangePassSent object rather than as separate
         * fields.
         */
        public abstract void changePass(ChangePassSent changePassSent);

    }


}
