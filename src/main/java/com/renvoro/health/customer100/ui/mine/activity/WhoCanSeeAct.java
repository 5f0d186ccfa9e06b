/*
 * Lets the user choose who may view their health records from three radio buttons. The buttons
 * mean public, only the user's managing doctors, and private. initPresenter asks the presenter for
 * the current setting, and getRecordPermissionFinish checks the matching button. A click checks
 * one button and unchecks the other two, then sends its level code with "-5" through whoCanSee.
 * The presenter's message is shown as a toast.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.os.Build;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.mine.contract.WhoCanSeeContract;
import com.renvoro.health.customer100.ui.mine.presenter.WhoCanSeePresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class WhoCanSeeAct extends BaseActivity<WhoCanSeePresenter> implements WhoCanSeeContract.View {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.who_can_see_radioGroup)
    RadioGroup who_can_see_radioGroup;
    @Bind(R.id.rb_public)
    RadioButton rb_public;
    @Bind(R.id.rb_doctor)
    RadioButton rb_doctor;
    @Bind(R.id.rb_privacy)
    RadioButton rb_privacy;

    @Override
    public int getLayoutId() {
        return R.layout.act_who_can_see;
    }

    @Override
    public void initPresenter() {
        // The current setting is requested right after the view is attached, so the reply can
        // reach getRecordPermissionFinish.
        mPresenter.setVM(this);
        /*查看健康记录的权限*/
        mPresenter.getRecordPermission();
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//4.4-5.0
            mTitleBar.setTranslucentBarMode(true);
        }

        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.rb_public, R.id.rb_doctor, R.id.rb_privacy})
    public void onViewClicked(View view) {
        // The buttons are checked by hand, so each case sets all three buttons to keep only one
        // checked.
        switch (view.getId()) {
            case R.id.rb_public://公开
                rb_public.setChecked(true);
                rb_doctor.setChecked(false);
                rb_privacy.setChecked(false);


                // The public choice sends "2", the doctor-only choice "1" and the private choice
                // "0", always with the same second argument.
                mPresenter.whoCanSee("2", "-5");
                break;
            case R.id.rb_doctor://仅自己管理的医生
                rb_doctor.setChecked(true);
                rb_public.setChecked(false);
                rb_privacy.setChecked(false);

                mPresenter.whoCanSee("1", "-5");
                break;
            case R.id.rb_privacy://私密
                rb_privacy.setChecked(true);
                rb_doctor.setChecked(false);
                rb_public.setChecked(false);

                mPresenter.whoCanSee("0", "-5");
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

    /**
     * Whatever string the presenter passes is shown as it is.
     */
    @Override
    public void whoCanSeeFinish(String result) {
        ToastUitl.show(result, 2000);
    }

    @Override
    public void getRecordPermissionFinish(String result) {
        // Only "0" and "1" are matched. Any other value, including an unknown code, shows the
        // public button as checked.
        if (result.equals("0")) {//私密

            rb_privacy.setChecked(true);
            rb_doctor.setChecked(false);
            rb_public.setChecked(false);
        } else if (result.equals("1")) {//仅自己管理的医生
            rb_doctor.setChecked(true);
            rb_public.setChecked(false);
            rb_privacy.setChecked(false);
        } else {

            rb_public.setChecked(true);
            rb_doctor.setChecked(false);
            rb_privacy.setChecked(false);
        }
    }
}
