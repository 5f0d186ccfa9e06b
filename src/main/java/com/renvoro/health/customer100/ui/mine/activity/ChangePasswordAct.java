/*
 * Runs the change-password screen: three password inputs, each with a checkbox that toggles
 * between masked and plain text, and a button that validates the inputs before handing them to the
 * presenter. The view binder fills the annotated fields and routes clicks to onViewClicked.
 * initPresenter registers this activity as the presenter's view, and the presenter reports back
 * through getFaildMsg or changePasswordFinish. A successful change clears the stored token and
 * phone, logs out of the chat client and returns to the login screen.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.os.Build;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.login.login.activity.LoginActivity;
import com.renvoro.health.customer100.ui.mine.contract.ChangePasswordContract;
import com.renvoro.health.customer100.ui.mine.presenter.ChangePasswordPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.hyphenate.chat.EMClient;

public class ChangePasswordAct extends BaseActivity<ChangePasswordPresenter> implements ChangePasswordContract.View {

    @Bind(R.id.change_password_et_current_password)
    EditText currentPassword;

    @Bind(R.id.change_password_et_new_password)
    EditText newPassword;

    @Bind(R.id.change_password_et_sure_password)
    EditText surePassword;

    @Bind(R.id.icon_hide1)
    CheckBox icon_hide1;

    @Bind(R.id.icon_hide2)
    CheckBox icon_hide2;

    @Bind(R.id.icon_hide3)
    CheckBox icon_hide3;

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.act_change_password;
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the view so that the presenter's callbacks below reach it.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // The translucent title bar is enabled only on API levels 19 and 20, that is from KitKat
        // up to but not including Lollipop.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each checkbox drives one input. Checked shows the text plainly through
        // HideReturnsTransformationMethod, and unchecked masks it again through
        // PasswordTransformationMethod. The listener reads isChecked from the box itself, which
        // gives the same value as the isChecked argument.
        icon_hide1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (icon_hide1.isChecked()) {
                    currentPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    currentPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        icon_hide2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (icon_hide2.isChecked()) {
                    newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        icon_hide3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (icon_hide3.isChecked()) {
                    surePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    surePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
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
        // Failure messages from the presenter are shown as a toast, and the inputs are left as
        // they are.
        ToastUitl.show(msg,2000);
    }

    @Override
    public void changePasswordFinish(String result) {
        ToastUitl.show(result,2000);
        // The token and phone are overwritten with empty strings and the chat client is logged
        // out. LoginActivity is then opened and this activity finished, so the user is sent back
        // to sign in.
        ShareConfig.saveToken(ChangePasswordAct.this,"");
        ShareConfig.savePhone(ChangePasswordAct.this,"");
        EMClient.getInstance().logout(true);
        startActivity(LoginActivity.class);
        finish();
    }

    @OnClick({R.id.change_password_btn, R.id.icon_hide1, R.id.icon_hide2, R.id.icon_hide3})
    public void onViewClicked(View view) {
        // Only the submit button has a case. Clicks from the three checkboxes also reach this
        // method but match nothing, because their show-or-hide behaviour lives in the check
        // listeners set in initView.
        switch (view.getId()) {
            case R.id.change_password_btn:
                // Checks run in order and stop at the first failure, showing one toast: current
                // password empty, new password empty, new length outside 6 to 20, confirmation
                // empty, then mismatch. For example, a 5-character new password fails the length
                // check before the confirmation is looked at, while a 6-character one passes it.
                if (Tools.isEmpty(currentPassword.getText().toString())) {
                    ToastUitl.show(getString(R.string.current_password_is_not_null), 2000);
                }else if (Tools.isEmpty(newPassword.getText().toString())){
                    ToastUitl.show(getString(R.string.new_password_is_not_null), 2000);
                }else if (!(newPassword.getText().toString().length() >= 6 && newPassword.getText().toString().length() <= 20)) {
                    ToastUitl.show("新密码长度必须为6-20位", 2000);
                }else if (Tools.isEmpty(surePassword.getText().toString())){
                    ToastUitl.show(getString(R.string.sure_password_is_not_null), 2000);
                }else if (newPassword.getText().toString().length() <= 6 && newPassword.getText().toString().length() >= 20){
                    ToastUitl.show(getString(R.string.please_input_atlest_six), 2000);
                } else if (!newPassword.getText().toString().equals(surePassword.getText().toString())){
                    ToastUitl.show(getString(R.string.new_password_must_equal_sure_password), 2000);
                }else {
                    // The new password is passed first and the current one second.
                    mPresenter.changePassword(newPassword.getText().toString(),currentPassword.getText().toString());
                }
                break;
        }
    }
}
