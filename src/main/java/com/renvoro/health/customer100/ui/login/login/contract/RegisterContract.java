/*
 * Declares registration and its SMS code: the presenter requests a code for a phone number or
 * submits a RegisterSend, and the view gets success, failure or code messages as strings.
 */
package com.renvoro.health.customer100.ui.login.login.contract;

import com.renvoro.health.customer100.ui.login.login.bean.send.RegisterSend;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

/**
 * 注册 短信验证码 接口
 *
 */
public interface RegisterContract {

    interface View extends BaseView {
        void getRegister(String result);
        void getFaileRegister(String msg);
        void  getSMSCode(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 发送短信验证码
         *
         * @param phone 手机号
         */
        public abstract void getSMSCode(String phone);

        public abstract void register( RegisterSend registerSend);

    }


}
