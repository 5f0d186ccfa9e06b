/*
 * Runs the registration screen: phone number, SMS code, password and an agreement checkbox. Asking
 * for a code checks the phone number, starts a 60-second countdown and calls the presenter's
 * getSMSCode. The countdown callbacks post START, RUN and END messages to mHandler, which relabels
 * the get-code button and locks or unlocks it. Submitting builds a RegisterSend with the password
 * MD5-hashed, checks it and passes it to the presenter's register. Results come back through
 * getRegister, getFaileRegister and getFaildMsg. onDestroy clears flag and any pending messages so
 * late countdown ticks no longer touch the views.
 */
package com.renvoro.health.customer100.ui.login.login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.common.MD5;
import com.renvoro.health.customer100.ui.login.login.bean.send.RegisterSend;
import com.renvoro.health.customer100.ui.login.login.contract.RegisterContract;
import com.renvoro.health.customer100.ui.login.login.presenter.RegisterPresenter;
import com.renvoro.health.customer100.ui.mine.activity.HelpActivity;
import com.renvoro.health.customer100.utils.CountDownUtils;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @Bind(R.id.et_verificationCode)
    public EditText mVerificationCode;
    @Bind(R.id.et_password)
    public EditText mSetPassword;
    @Bind(R.id.register_et_phoneNumber)
    public EditText mPhoneNumber;

    @Bind(R.id.have_a_look)
    TextView have_a_look;

    //勾选框
    @Bind(R.id.checkbox_ok)
    public AppCompatCheckBox mCheckBoxOk;
    //获取验证码
    @Bind(R.id.btn_getVerificationCode)
    Button btnGetVerificationCode;

    // 60秒计时器
    private final int COUNT_DOWN_SEC = 60;
    /**
     * Set only by showCountDown; getFaildMsg calls end on it.
     */
    CountDownUtils mCountDownUtils;
    // 用来开始计时及发布执行计时事件消息给Handler
    Handler mHandler;

    // 倒计时消息类型
    public static final int START_CHANGE_MSG = 1;
    public static final int RUN_CHANGE_MSG = 2;
    public static final int END_CHANGE_MSG = 3;

    @OnClick(R.id.btn_getVerificationCode)
    public void onGetVCClick(View view) {
        //输入的手机号合法才计时,不合法，不计时且吐司
        if (Tools.isPhoneNumber(mPhoneNumber.getText().toString())) {
            // The countdown starts before the request is sent; if the presenter reports failure
            // through getFaildMsg, the countdown is ended and the button reset.
            showCountDown();
            mPresenter.getSMSCode(mPhoneNumber.getText().toString());
        } else {
            Toast.makeText(mContext, "手机格式错误", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.register_btn_finish)
    public void onNextClick(View view) {
        RegisterSend bean = new RegisterSend();
        bean.setMobile(mPhoneNumber.getText().toString());
        bean.setVerifiyCode(mVerificationCode.getText().toString());
        // The bean holds only the hash, so the length check below reads the raw text from
        // mSetPassword again.
        bean.setPassword(MD5.getMD5Str(mSetPassword.getText().toString()));

        // Checks run in order: empty input, phone format, password length, then the checkbox. Only
        // when all pass is the presenter called.
        if (("".compareTo(bean.getMobile()) == 0 || "".compareTo(bean.getVerifiyCode()) == 0) || "".compareTo(bean.getPassword()) == 0) {
            Toast.makeText(mContext, "输入为空", Toast.LENGTH_SHORT).show();
        } else if (!Tools.isPhoneNumber(bean.getMobile())){
            Toast.makeText(mContext, getString(R.string.please_input_right_phone_number), Toast.LENGTH_SHORT).show();
        }
        else if (mSetPassword.getText().toString().length() < 6 || mSetPassword.getText().toString().length() > 20) {
            Toast.makeText(mContext, getString(R.string.please_input_atlest_six), Toast.LENGTH_SHORT).show();
        } else if (!mCheckBoxOk.isChecked()) {
            Toast.makeText(mContext, "请同意用户协议", Toast.LENGTH_SHORT).show();
        } else {
            mPresenter.register(bean);
        }
    }


    @OnClick(R.id.user_agreement)
    public void onClickUserAgreement(View view) {
        Bundle b = new Bundle();
        b.putString("type", "1");
        // HelpActivity receives "1" under the "type" key in its extras.
        startActivity(HelpActivity.class, b);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_register;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // 接收验证码倒计时变化
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // flag becomes false in onDestroy, so messages that are still delivered after that
                // are ignored.
                if (flag) {
                    // 开始
                    if (msg.what == START_CHANGE_MSG) {
                        btnGetVerificationCode.setText(msg.obj.toString());
                        // The button stays unclickable until END, which blocks repeat code
                        // requests during the countdown.
                        btnGetVerificationCode.setClickable(false);
                    }
                    // 中间
                    else if (msg.what == RUN_CHANGE_MSG) {
                        if (null != msg.obj.toString() && null != btnGetVerificationCode) {
                            btnGetVerificationCode.setText(msg.obj.toString());
                        }
                    }
                    // 结束
                    else if (msg.what == END_CHANGE_MSG) {
                        // END restores the label from resources and makes the button clickable
                        // again.
                        btnGetVerificationCode.setText(mContext.getResources().getString(R.string.get_verification_code));
                        btnGetVerificationCode.setClickable(true);
                    }
                }

            }
        };

        have_a_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the login screen without finishing this one.
                startActivity(LoginActivity.class);
            }
        });
    }

    public void showCountDown() {
        // 开始
        try {
            // Each request creates a new CountDownUtils. The InterruptedException its constructor
            // declares is only printed, and mCountDownUtils then keeps its previous value.
            mCountDownUtils = new CountDownUtils(COUNT_DOWN_SEC, new CountDownUtils.ExecuteCallback() {

                @Override
                public void executeStart(int limitSec, Handler handler) {
                    // 发送事件
                    Message message = new Message();
                    message.what = START_CHANGE_MSG;
                    // For the 60-second limit the button first reads "60".
                    message.obj = String.valueOf(limitSec);
                    handler.sendMessage(message);
                }

                @Override
                public void execute(int curSec, int limitSec, CountDownUtils countDownUtils,
                                    Handler handler) {
                    // 结束倒计时操作
                    if (curSec == 0) {
                        // 发送事件
                        Message message = new Message();
                        message.what = END_CHANGE_MSG;
                        message.obj = String.valueOf(curSec);
                        handler.sendMessage(message);
                        countDownUtils.end();
                    } else {
                        // 运行时操作
                        // 发送事件
                        Message message = new Message();
                        message.what = RUN_CHANGE_MSG;
                        message.obj = String.valueOf(curSec);
                        handler.sendMessage(message);
                    }
                }

            }, mHandler);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Read by handleMessage and cleared by onDestroy.
     */
    boolean flag = true;

    @Override
    protected void onDestroy() {
        flag = false;
        // A null token removes every pending message and callback on this handler.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void getFaildMsg(String msg) {
        // Sends the same END message the last tick would send, so the button resets at once, then
        // ends the running countdown.
        Message message = new Message();
        message.what = END_CHANGE_MSG;
        message.obj = String.valueOf(0);
        mHandler.sendMessage(message);
        mCountDownUtils.end();
        ToastUitl.show(msg, 2000);
    }

    /**
     * A successful code request changes nothing on screen; the countdown started in onGetVCClick
     * keeps running.
     */
    @Override
    public void getSMSCode(String code) {


    }


    @Override  // 注册 ，返回登录页面
    public void getRegister(final String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLongToast(result);
            }
        });
        // On success this screen closes and the previous screen in the back stack shows again.
        finish();
    }


    @Override
    public void getFaileRegister(final String resultString) {
        // On failure the screen stays open with all inputs kept, so the user can retry.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLongToast(resultString);
            }
        });
    }


}
