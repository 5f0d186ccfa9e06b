/*
 * Caches the user's health profile in static fields and serves it as an Observable. getUserInfo
 * fetches from the server through ApiService when nothing is cached or the dirty flag is set, and
 * stores the result on success. Otherwise it returns an Observable that emits the cached value and
 * completes. The phone and token for each fetch are read from ShareConfig.
 */
package com.renvoro.health.customer100.app;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.ui.health.entity.UserHealthInfoEntity;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class UserInfoAPI {
    /**
     * Nothing in this class clears the flag; after setIsDirty(true), every call refetches until
     * setIsDirty(false).
     */
    private static boolean mIsDirty = false;

    private static UserHealthInfoEntity sUserInfoEntity;

    public static void setIsDirty(boolean isDirty) {
        mIsDirty = isDirty;
    }

    public static Observable<UserHealthInfoEntity> getUserInfo() {
        // The branch is chosen when getUserInfo is called, not when the Observable is subscribed.
        if (sUserInfoEntity == null || mIsDirty) {
            UserInfoSend userInfoSend = new UserInfoSend();
            userInfoSend.setMobile(ShareConfig.getPhone(BaiChuanApplication.getAppContext()));
            userInfoSend.setToken(ShareConfig.getToken(BaiChuanApplication.getAppContext()));

            return RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                    .getUserHealthInfo(userInfoSend)
                    .map(new Function<BaseMessage<UserHealthInfoEntity>, UserHealthInfoEntity>() {
                        @Override
                        public UserHealthInfoEntity apply(BaseMessage<UserHealthInfoEntity> userHealthInfoEntityBaseMessage)
                                throws Exception {
                            // Any code other than 1000 becomes an error signal, and the cache
                            // keeps its old value.
                            if(userHealthInfoEntityBaseMessage.getResultCode() != 1000) {
                                throw new IllegalStateException("UserInfoAPI http fail!");
                            }
                            sUserInfoEntity = userHealthInfoEntityBaseMessage.getResult();
                            return userHealthInfoEntityBaseMessage.getResult();
                        }
                    });
        } else {
            return Observable.create(new ObservableOnSubscribe<UserHealthInfoEntity>() {
                @Override
                public void subscribe(ObservableEmitter<UserHealthInfoEntity> e) throws Exception {
                    // Reads the cache at subscription time, so a fetch that finishes in between
                    // changes what is emitted.
                    e.onNext(sUserInfoEntity);
                    e.onComplete();
                }
            });
        }
    }


}
