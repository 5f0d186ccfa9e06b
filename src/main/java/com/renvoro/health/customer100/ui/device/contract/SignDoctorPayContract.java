/*
 * Declares the doctor-signing payment contract, in which each of three Presenter requests takes
 * its own send bean for Alipay, WeChat prepay or wallet payment. The View receives Alipay info as
 * a String, the WeChat prepay as a BaseMessage wrapping WeChatPreResult, and a WalletResult for
 * wallet pay. It also has returnErrorMsg, a callback for a plain string error message.
 */
package com.renvoro.health.customer100.ui.device.contract;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.ui.device.bean.SignDoctorAliPaySend;
import com.renvoro.health.customer100.ui.device.bean.SignDoctorWalletPaySend;
import com.renvoro.health.customer100.ui.device.bean.SignDoctorWeChatPaySend;
import com.renvoro.health.customer100.ui.device.bean.WalletResult;
import com.renvoro.health.customer100.ui.device.bean.WeChatPreResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface SignDoctorPayContract {
    interface View extends BaseView {
        void returnSignDoctorAliPay(String info);

        void returnSignDoctorWeChatPay(BaseMessage<WeChatPreResult> prePayInfo);

        void returnSignDoctorWalletPay(WalletResult walletResult);

        void returnErrorMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void signDoctorAliPay(SignDoctorAliPaySend send);

        public abstract void signDoctorWechatPrepay(SignDoctorWeChatPaySend send);

        public abstract void signDoctorWalletPay(SignDoctorWalletPaySend send);
    }
}
