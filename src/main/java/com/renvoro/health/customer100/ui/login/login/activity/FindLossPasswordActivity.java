/*
 * Lets a user prove ownership of a phone number by SMS. onGetVCClick checks the number and asks
 * ChangePassPresenter for a code, and results come back through the View callbacks getSMSCode and
 * startCountDownView. onNextClick compares the typed code with the delivered one. The countdown
 * posts START, RUN and END messages to mHandler, which relabels the code button and locks or
 * unlocks it. onDestroy clears mHandler's queue and the flag field so that these updates stop once
 * the screen is gone.
 */
package com.renvoro.health.customer100.ui.login.login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.login.login.contract.ChangePassContract;
import com.renvoro.health.customer100.ui.login.login.presenter.ChangePassPresenter;
import com.renvoro.health.customer100.utils.CountDownUtils;
import com.renvoro.health.customer100.utils.FormatUtil;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * 找回密码
 */
public class FindLossPasswordActivity extends BaseActivity<ChangePassPresenter> implements ChangePassContract.View {

    /**
     * This is the starting second handed to CountDownUtils; executeStart shows it as the button's
     * first label.
     */
    private final int COUNT_DOWN_SEC = 60; //倒计时秒数
    /**
     * These three codes are the what values that mHandler switches on: START relabels and locks
     * the button, RUN only relabels it, and END restores the text and unlocks it.
     */
    public static final int START_CHANGE_MSG = 1; ///开始更改的更改 如 开始计数  显示 60秒
    public static final int RUN_CHANGE_MSG = 2; ///开始更改的更改 如 开始计数中间显示   40秒 30秒
    public static final int END_CHANGE_MSG = 3; ///开始更改的更改 如 计数结束  显示 获取验证码
    @Bind(R.id.title_bar)
    public SimpleTitleBar mTitleBar;
    @Bind(R.id.et_phoneNumber)
    public EditText mPhoneNumber;
    @Bind(R.id.et_verificationCode)
    public EditText mVerificationCode;
    @Bind(R.id.btn_getVerificationCode)
    public Button btnGetVerificationCode;
    CountDownUtils mCountDownUtils;
    Handler mHandler;
    /**
     * Holds the code delivered by getSMSCode; onNextClick accepts only typed text equal to it.
     */
    String smsCode="0";
    @Override
    public int getLayoutId() {
        return R.layout.act_find_loss_password;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    @Override
    public void initView() {
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity();
            }
        });
        // Built in initView because the countdown callbacks post to it; messages are handled on
        // the looper of the thread that ran initView.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // flag turns false in onDestroy, so any message posted after the queue was cleared
                // does nothing to the button.
                if(flag){
                    if (msg.what == START_CHANGE_MSG) {
                        // obj carries the second count as text, for example "60" on start.
                        btnGetVerificationCode.setText(msg.obj.toString());
                        btnGetVerificationCode.setClickable(false);
                    } else if (msg.what == RUN_CHANGE_MSG) {
                        btnGetVerificationCode.setText(msg.obj.toString());
                    } else if (msg.what == END_CHANGE_MSG) {
                        btnGetVerificationCode.setText(mContext.getResources().getString(R.string.get_verification_code));
                        btnGetVerificationCode.setClickable(true);
                    }
                }
            }
        };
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
        ToastUitl.show(msg,2000);
    }

    @Override
    public void startCountDownView() {
        startCountDown();
    }

    @Override
    public void getSMSCode(String code) {
        // Fills the input as well as storing the code, so the comparison in onNextClick matches
        // without any typing.
        smsCode = code;
        mVerificationCode.setText(smsCode);
    }

    @OnClick(R.id.btn_getVerificationCode)
    public void onGetVCClick(View view) {
        // compareTo("") == 0 tests for empty text, so an empty number is reported before the
        // format check runs.
        if (mPhoneNumber.getText().toString().compareTo("") == 0) {
            Toast.makeText(mContext, "请输入手机号码!", Toast.LENGTH_LONG).show();
            return;
        }
        if (!FormatUtil.isMobileNO(mPhoneNumber.getText().toString())) {
            Toast.makeText(mContext, "手机格式错误!", Toast.LENGTH_LONG).show();
            return;
        }
        mPresenter.getSMSCode(mPhoneNumber.getText().toString());

    }

    @OnClick(R.id.btn_next)
    public void onNextClick(View view) {
        if (mVerificationCode.getText().toString().compareTo("") == 0) {
            Toast.makeText(mContext, "请输入短信验证码", Toast.LENGTH_LONG).show();
            return;
        }
        // The comparison is exact and case-sensitive against smsCode; for example, "1234 " with a
        // trailing space fails.
        if (!mVerificationCode.getText().toString().equals(smsCode)) {
            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_LONG).show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("phone", mPhoneNumber.getText().toString());
        bundle.putString("vc", mVerificationCode.getText().toString());
    }

    /**
     * 60秒倒计时
     */
    public void startCountDown() {
        try {
            // Each call builds a fresh CountDownUtils over COUNT_DOWN_SEC seconds and gives it
            // mHandler. The constructor can throw InterruptedException; that exception is only
            // printed, and no countdown is started.
            mCountDownUtils = new CountDownUtils(COUNT_DOWN_SEC, new CountDownUtils.ExecuteCallback() {
                @Override
                public void executeStart(int limitSec, Handler handler) {
                    Message msgStart = new Message();
                    msgStart.what = START_CHANGE_MSG;
                    msgStart.obj = String.valueOf(limitSec);
                    handler.sendMessage(msgStart);
                }

                @Override
                public void execute(int curSec, int limitSec, CountDownUtils instance, Handler handler) {
                    // At 0 an END message restores the button and instance.end() stops the count.
                    // Any other second, for example 42, is posted as RUN with the text "42".
                    if (curSec == 0) {
                        Message msgEnd = new Message();
                        msgEnd.what = END_CHANGE_MSG;
                        msgEnd.obj = String.valueOf(curSec);
                        handler.sendMessage(msgEnd);
                        instance.end();
                    } else {
                        Message msgRun = new Message();
                        msgRun.what = RUN_CHANGE_MSG;
                        msgRun.obj = String.valueOf(curSec);
                        handler.sendMessage(msgRun);
                    }
                }
            }, mHandler);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    /**
     * mHandler reads this before touching the button; only onDestroy sets it to false.
     */
    boolean flag=true;
    @Override
    protected void onDestroy() {
        // Queued countdown messages are dropped and flag is cleared before super.onDestroy, so no
        // button update runs after teardown.
        mHandler.removeCallbacksAndMessages(null);
        flag=false;
        super.onDestroy();

    }
}
