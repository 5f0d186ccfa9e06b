/*
 * Logs a user in to two services in sequence: the app's server, then the chat client EMClient. The
 * server request carries the MD5 of the password and the JPush registration id. Its reply, which
 * arrives on the main thread, decides whether the chat login is attempted at all. The view hears
 * loginFinish only after the chat login succeeds, or fails with code 200. Before that, the token,
 * phone, user id and nickname from the server reply are written to ShareConfig, so the rest of the
 * app can read them once loginFinish runs.
 */
package com.renvoro.health.customer100.ui.login.login.presenter;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.common.MD5;
import com.renvoro.health.customer100.huanxin.db.DemoDBManager;
import com.renvoro.health.customer100.ui.login.login.bean.result.LoginResult;
import com.renvoro.health.customer100.ui.login.login.bean.send.LoginSend;
import com.renvoro.health.customer100.ui.login.login.contract.LoginContract;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonwidget.LoadingDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录逻辑层
 *
 */
public class LoginPresenter extends LoginContract.Presenter {


    /**
     * 登录
     *
     * @param phoneNum 手机号
     * @param password 密码
     */

    @Override
    public void userLogin(final String phoneNum, final String password) {
        // The chat client is signed out first, before any request is built, so the chat login
        // below runs for this account.
        EMClient.getInstance().logout(true);

        final LoginSend loginSend = new LoginSend();
        loginSend.setMobile(phoneNum);
        // Only the MD5 hash of the password goes to the server. The chat login below also uses
        // this same hash as its password.
        String md5password = MD5.getMD5Str(password);
        loginSend.setPassword(md5password);
        loginSend.setType("1");
        loginSend.setDeviceType("1");
        loginSend.setRegistrationId(JPushInterface.getRegistrationID(mContext));
        // The request runs on an io thread and its result arrives on the main thread. The
        // subscription is added to compositeDisposable.
        compositeDisposable.add(RetrofitManager.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .login(loginSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LoginResult>() {
                    @Override
                    public void onNext(final LoginResult value) {
                        if (value != null) {
                            // The result code is compared here as the string "1000". Any other
                            // code calls loginFail with resultMsg, and a null reply calls nothing.
                            if (value.getResultCode().equals("1000")) {

                                // Server success alone does not finish the login; that waits for
                                // this chat callback. Prefixing "" means a null easeUserName
                                // becomes the text "null" rather than throwing.
                                EMClient.getInstance().login("" + value.getResult().getEaseUserName(), MD5.getMD5Str(password), new EMCallBack() {//回调
                                    @Override
                                    public void onSuccess() {
                                        // Logging is wrapped so that an exception from toString
                                        // cannot stop the saving steps that follow.
                                        try {
                                            Log.i("LoginPresenter", value.toString());
                                        } catch (Exception e) {
                                        }

                                        // Groups and conversations are loaded, the user data is
                                        // saved, and closeDB is called, all before loginFinish, so
                                        // that state is in place when the view reacts.
                                        EMClient.getInstance().groupManager().loadAllGroups();
                                        EMClient.getInstance().chatManager().loadAllConversations();
                                        ShareConfig.saveToken(mContext, value.getToken());
                                        ShareConfig.savePhone(mContext, value.getResult().getMobile());
                                        // The user id and nickname are stored as strings built
                                        // with "", so a null value is saved as "null".
                                        ShareConfig.saveUserId(mContext, "" + value.getResult().getUserId());
                                        ShareConfig.saveNickName(mContext, "" + value.getResult().getNickName());
                                        DemoDBManager.getInstance().closeDB();

                                        mView.loginFinish(value.getResultMsg());
                                        Log.d("main", "登录聊天服务器成功！");
                                    }

                                    // Progress updates from the chat login are ignored.
                                    @Override
                                    public void onProgress(int progress, String status) {

                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                        Log.d("main", "登录聊天服务器失败！");
                                        // This path saves the same four values and finishes the
                                        // login, but skips loading groups and conversations and
                                        // skips closeDB.
                                        if (code == 200) {
                                            //在这个code中，已经登录过，可以直接进去主页面。
                                            ShareConfig.saveToken(mContext, value.getToken());
                                            ShareConfig.savePhone(mContext, value.getResult().getMobile());
                                            ShareConfig.saveUserId(mContext, "" + value.getResult().getUserId());
                                            ShareConfig.saveNickName(mContext, "" + value.getResult().getNickName());
                                            mView.loginFinish(value.getResultMsg());
                                        } else {
                                            // Any other chat error fails the login with the
                                            // server's resultMsg, not the chat error message, even
                                            // though the server login succeeded.
                                            mView.loginFail(value.getResultMsg());
                                        }
                                    }
                                });
                            } else {
                                mView.loginFail(value.getResultMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing error shows the exception text as a toast and
                        // closes the loading dialog; loginFail is not called on this path.
                        ToastUitl.show(e.toString(), 2000);
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
