/*
 * Keeps one shared LoginManager that reads and saves the session token through ShareConfig and
 * stores the user profile in ACache under the "userInfo" key, using the application context so
 * callers need no Context for the profile.
 */
package com.renvoro.health.customer100.ui.login.login;

import android.content.Context;

import com.renvoro.health.customer100.app.BaiChuanApplication;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoResult;
import com.cn.alrelio.common.commonutils.ACache;
import com.cn.alrelio.common.commonutils.Tools;
import com.hyphenate.chat.EMClient;

/**
 *用户信息管理器
 */

public class LoginManager {

    private static LoginManager mLoginManager;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (mLoginManager == null) {
            mLoginManager = new LoginManager();
        }
        return mLoginManager;
    }

    /**
     * Counts as logged in only when a non-empty token is stored and EMClient also reports
     * isLoggedInBefore; if either is missing, the result is false.
     */
    public boolean isLogin(Context context) {
        return !Tools.isEmpty(ShareConfig.getToken(context))&& EMClient.getInstance().isLoggedInBefore();
    }

    public String getToken(Context context) {
        return ShareConfig.getToken(context);
    }

    public void saveToken(Context context, String token) {
        ShareConfig.saveToken(context, token);
    }

    public void saveUserInfo(UserInfoResult userInfo) {
        ACache.get(BaiChuanApplication.getAppContext()).put("userInfo", userInfo);
    }

    /**
     * Returns what saveUserInfo last put under "userInfo", cast back to UserInfoResult; any other
     * type stored under that key would fail the cast.
     */
    public UserInfoResult getUserInfo() {
        return (UserInfoResult) ACache.get(BaiChuanApplication.getAppContext()).getAsObject("userInfo");
    }
}
