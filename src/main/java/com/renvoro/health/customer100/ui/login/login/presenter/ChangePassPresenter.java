/*
 * Binds the change-password contract to a concrete presenter, but both overrides have empty
 * bodies, so calls send no request and trigger no view callback.
 */
package com.renvoro.health.customer100.ui.login.login.presenter;

import com.renvoro.health.customer100.ui.login.login.bean.send.ChangePassSent;
import com.renvoro.health.customer100.ui.login.login.contract.ChangePassContract;

/**
 * 修改密码逻辑层
 *
 */
public class ChangePassPresenter extends ChangePassContract.Presenter {

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    @Override
    public void getSMSCode(String phone) {

    }
    @Override
    public void changePass(ChangePassSent changePassSent) {

    }

}
