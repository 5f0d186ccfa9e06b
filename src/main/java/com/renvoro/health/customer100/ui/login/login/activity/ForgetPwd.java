/*
 * Resets a forgotten password. onViewClick validates the phone, asks ForgetPwdPresenter for a
 * verification code and starts a 60-second countdown on the code link. On finish it checks the
 * phone, code and password, then sends a ForgetPwdSend with the hashed password and the stored
 * token. Replies arrive through the View callbacks returnCode and returnforgetPwdMsg, and the
 * shared time counter ties the countdown to a successful reset.
 */
package com.renvoro.health.customer100.ui.login.login.activity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.common.MD5;
import com.renvoro.health.customer100.ui.login.login.bean.send.ForgetPwdSend;
import com.renvoro.health.customer100.ui.login.login.contract.ForgetPwdContract;
import com.renvoro.health.customer100.ui.login.login.presenter.ForgetPwdPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;

/**
 * 忘记密码
 */
public class ForgetPwd extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.act_forget_pwd;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
    }

    @Bind(R.id.forget_pwd_et_phoneNumber)
    EditText forget_pwd_et_phoneNumber;

    @Bind(R.id.tv_forget_pwd_getVerificationCode)
    TextView tv_forget_pwd_getVerificationCode;

    @Bind(R.id.et_forget_pwd_verificationCode)
    EditText et_forget_pwd_verificationCode;

    @Bind(R.id.et_forget_pwd_password)
    EditText et_forget_pwd_password;

    /**
     * One method serves four ids, and the switch on v.getId() picks the branch.
     */
    @OnClick({R.id.tv_forget_pwd_getVerificationCode, R.id.forget_pwd_register,R.id.forget_pwd_btn_finish,
    R.id.forget_pwd_have_a_look})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_pwd_getVerificationCode:
                phone = forget_pwd_et_phoneNumber.getText().toString().trim();
                // Only a non-empty, 11-character trimmed number passes; the digits themselves are
                // not checked, so "12345678901" is accepted.
                if (Tools.isEmpty(phone) || phone.length() != 11) {
                    ToastUitl.show("请输入正确手机号码", 2000);
                } else {
                    // The link is disabled before the request, and the first tick is posted one
                    // second later; the runnable keeps the link disabled until the count ends.
                    tv_forget_pwd_getVerificationCode.setClickable(false);
                    mPresenter.getCode(phone);
                    handler.postDelayed(runnable, 1000);
                }

                break;
            case R.id.forget_pwd_register:
                startActivity(RegisterActivity.class);
                break;

            case R.id.forget_pwd_btn_finish:
                phone = forget_pwd_et_phoneNumber.getText().toString().trim();
                code = et_forget_pwd_verificationCode.getText().toString().trim();
                pwd = et_forget_pwd_password.getText().toString().trim();
                // Each failed check breaks out of the switch, so the request is sent only when all
                // four checks pass, in the order phone, code, password present, password length.
                if (Tools.isEmpty(phone) || phone.length() != 11) {
                    ToastUitl.show("请输入正确手机号码", 2000);
                    break;
                }
                if (Tools.isEmpty(code)) {
                    ToastUitl.show("请输入验证码", 2000);
                    break;
                }
                if (Tools.isEmpty(pwd)) {
                    ToastUitl.show("请输入密码", 2000);
                    break;
                }
                // The length is counted on the trimmed text, so "  abc123  " counts as 6
                // characters and passes.
                if (!(pwd.length()>=6&&pwd.length()<=20)) {
                    Toast.makeText(mContext, "密码长度必须为6-20位", Toast.LENGTH_SHORT).show();
                    break;
                }
                ForgetPwdSend send=new ForgetPwdSend();
                send.setMobile(phone);
                send.setVerifyCode(code);
                // Only the MD5.getMD5Str form of the password is put into the request, together
                // with the token that ShareConfig holds.
                send.setPwd(MD5.getMD5Str(pwd));
                send.setToken(ShareConfig.getToken(mContext));
                mPresenter.forgetPwd(send);
                break;
            case R.id.forget_pwd_have_a_look://游客登录
                ToastUitl.show("游客登录",2000);
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void getFaildMsg(String msg) {

    }

    private String phone;
    private String code;
    private String pwd;

    @Override
    public void returnCode(BaseMessage result) {
        ToastUitl.show("验证码发送成功", 2000);
    }

    @Override
    public void returnforgetPwdMsg(BaseMessage result) {
        ToastUitl.show("密码重置成功", 2000);
        // Setting time to -1 makes the next tick take the reset branch, which ends the countdown
        // early and re-enables the link.
        time=-1;
    }

    private int time = 60;
    final Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // While time is at least 0, each tick shows it, decrements it and reschedules itself
            // one second on: 60s, 59s … 0s. time is then -1, so the following tick resets it to 60
            // and restores "获取验证码". A full run shows 61 labels over about 62 seconds.
            if (time >= 0) {
                tv_forget_pwd_getVerificationCode.setText(time + "s");
                time--;
                handler.postDelayed(this, 1000);
                tv_forget_pwd_getVerificationCode.setClickable(false);
            } else {
                time = 60;
                tv_forget_pwd_getVerificationCode.setText("获取验证码");
                tv_forget_pwd_getVerificationCode.setClickable(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the runnable from rescheduling itself after the activity
        // is gone.
        handler.removeCallbacks(runnable);
    }
}
