/*
 * Declares a login contract over a request type RQ and a login-info type U: login, logout and
 * cached login report back through LoginCallback, beside token, login-state and dirty-flag
 * accessors.
 */
package com.renvoro.health.customer100.ui.login.login;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 登录功能相关接口
 */

public interface ILoginManager<RQ,U> {
    void login(RQ loginData, @NonNull LoginCallback callback, Context context);

    void logout(@NonNull LoginCallback callback);

    boolean isLogin();

    boolean isDirty();

    void setDirty(boolean dirty);

    @NonNull
    String getToken();

    @NonNull
    U getLoginInfo();

    /**
     * 缓存中获取登录信息
     */
    void cacheLogin(@NonNull LoginCallback callback);


    interface LoginCallback {
        void onSuccess(String tag);

        void onFailure(String msg);
    }
}
