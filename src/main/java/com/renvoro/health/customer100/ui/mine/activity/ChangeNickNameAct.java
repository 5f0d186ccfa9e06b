/*
 * Edits the user's nickname. The current name arrives in the starting intent's extras and fills
 * the text field, and the title bar's right area sends the field's text to the presenter. On
 * success, the new name is put back into the intent and returned with RESULT_CODE before the
 * screen closes. The close icon only empties the field.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.mine.contract.ChangeNickNameContract;
import com.renvoro.health.customer100.ui.mine.presenter.ChangeNickNamePresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class ChangeNickNameAct extends BaseActivity<ChangeNickNamePresenter> implements ChangeNickNameContract.View {


    /**
     * Returned as the result code instead of RESULT_OK, so the caller must compare against this
     * value.
     */
    public static final int RESULT_CODE = 1264;
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.change_nickname_tv_nickname)
    EditText nickName;
    @Override
    public int getLayoutId() {
        return R.layout.act_change_nickname;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM( this);
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getExtras() is dereferenced directly, so the screen must be started with extras. A
        // missing or empty nickname just leaves the field blank.
        String userNickName = getIntent().getExtras().getString("userNickName");
        if (!Tools.isEmpty(userNickName)){
            nickName.setText(userNickName);
        }

        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No check is made here, so the text is sent as typed, even an empty string left
                // by the close icon.
                mPresenter.changeNickName(nickName.getText().toString());
            }
        });

    }

    @OnClick(R.id.change_nickname_iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_nickname_iv_close:
                nickName.setText("");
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
        ToastUitl.show(msg,2000);
    }

    @Override
    public void changeNickNameFinish(String result) {
        ToastUitl.show(result,2000);
        Bundle b = new Bundle();
        // The returned nickname is read from the field rather than from the presenter's result. It
        // is added to the launching intent, which is then passed to setResult.
        b.putString("userNickName",nickName.getText().toString());
        Intent intent = getIntent().putExtras(b);

       setResult(RESULT_CODE, intent);


        finish();
    }
}
