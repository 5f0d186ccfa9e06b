/*
 * Drives the phone-and-password login screen behind the LoginContract view. A login click is
 * checked in order: both fields non-blank, the username a phone number, and the trimmed password 6
 * to 20 characters long. Only then are location and storage permissions checked and, if needed,
 * requested. Once they are held, the presenter's userLogin is called and a loading dialog opens.
 * The presenter answers through loginFinish or loginFail, and both dismiss that dialog. The other
 * entries open the forgot-password screen or the register screen, or store a fixed token and go
 * straight to the main screen.
 */
package com.renvoro.health.customer100.ui.login.login.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.login.login.contract.LoginContract;
import com.renvoro.health.customer100.ui.login.login.presenter.LoginPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsManager;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsResultAction;
import com.cn.alrelio.common.commonwidget.LoadingDialog;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View{

    /**
     * Filled in by the view binder and set back to null by its unbind.
     */
    @Bind(R.id.et_username)
    EditText mEtUsername;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.btn_login)
    Button mBtnLogin;


    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public void initPresenter() {
        // Hands this view to the presenter so that its login results come back through loginFinish
        // and loginFail.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {

        // 密码输入框触发键盘动作时隐藏键盘
        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int id, KeyEvent keyEvent) {
                // Returning false leaves the editor action unconsumed, so the default handling of
                // the action still runs after the keyboard is hidden.
                closeIM(mContext, mEtPassword);
                return false;
            }
        });
    }

    /**
     * @desc 隐藏键盘
     * @param context 上下文对象
     * @param editText 输入框
     */
    private void closeIM(Context context, View editText) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's window token tells the input manager which window's keyboard to hide; flag 0
        // asks for no special hide behavior.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    /**
     * Left empty; the login flow shows and cancels LoadingDialog directly instead.
     */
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

    @OnClick({R.id.btn_login, R.id.tv_forget_pwd, R.id.register,R.id.have_a_look})
    public void onViewClicked(View view) {
        // When utilClick.check returns true for this view id, the click is dropped and nothing
        // else runs.
        if (utilClick.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.btn_login:
                // Checks run in order and the first failure shows its toast. For example, a valid
                // phone number with the password "abcde " trims to 5 characters and gets the
                // length toast.
                if (mEtUsername.getText().toString().trim().isEmpty() || mEtPassword.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mContext, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
                } else if (!Tools.isPhoneNumber(mEtUsername.getText().toString().trim())){
                    Toast.makeText(mContext, getString(R.string.please_input_right_phone_number), Toast.LENGTH_SHORT).show();
                }else if (mEtPassword.getText().toString().trim().length() < 6 || mEtPassword.getText().toString().trim().length() > 20) {  //6-20密码
                    Toast.makeText(mContext, "密码长度必须为6-20位", Toast.LENGTH_SHORT).show();
                } else
                    getLocationPermissions();
                break;
            case R.id.tv_forget_pwd:
                startActivity(ForgetPwd.class);
                break;
            case R.id.register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.have_a_look:
                // The guest path stores a fixed token and never calls the presenter. The login
                // screen is not finished, so it stays in the back stack.
                ShareConfig.saveToken(mContext, "GUEST_TOKEN_PLACEHOLDER");
                startActivity(MainActivity.class);
                break;
        }
    }

    @Override
    public void loginFinish(String result) {
        // Only the toast is posted to the UI thread; the dialog is cancelled and the main screen
        // started on the calling thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLongToast(result);
            }
        });
        LoadingDialog.cancelDialogForLoading();
        startActivity(MainActivity.class);
        // Finishing here removes the login screen, so pressing back on the main screen does not
        // return to it.
        finish();
    }

    @Override
    public void loginFail(String msg) {
        LoadingDialog.cancelDialogForLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUitl.showLong(msg);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes every activity tracked by AppManager, then still passes the event on to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishAllActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    /*运行时权限start*/
    @TargetApi(Build.VERSION_CODES.M)
    private void getLocationPermissions() {
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        //判断是否已获得全部权限
        boolean isHasPermission = PermissionsManager.getInstance().hasAllPermissions(mContext, permissions);

        if (!isHasPermission) {
            //去请求权限
            grantLocPermissions();
        } else {
            // The same two lines appear in onGranted, so both paths start login and show the
            // non-cancelable dialog the same way.
            mPresenter.userLogin(mEtUsername.getText().toString().trim(), mEtPassword.getText().toString().trim());
            LoadingDialog.showDialogForLoading(((Activity) mContext), false);
        }
    }

    /*申请权限*/
    private void grantLocPermissions() {
        // This array has to list the same permissions that getLocationPermissions checks, or a
        // granted request could still fail that check next time.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsResultAction() {

                    @Override
                    public void onGranted() {
                        mPresenter.userLogin(mEtUsername.getText().toString().trim(), mEtPassword.getText().toString().trim());
                        LoadingDialog.showDialogForLoading(((Activity) mContext), false);
                    }

                    // A denial starts no login and shows no dialog or message, so the user stays
                    // on the filled-in form.
                    @Override
                    public void onDenied(String permission) {
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system's grant results to PermissionsManager, which dispatches them to the
        // PermissionsResultAction registered in grantLocPermissions.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
    /*运行时权限end*/
}
