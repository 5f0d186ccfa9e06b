/*
 * Loads and saves which health cards the user has chosen to display, using the phone and token
 * stored in ShareConfig as credentials for both calls. getSelectCard fetches the server's card
 * settings and turns them into CardManagementVO rows for the view. saveSelectCard sends one card's
 * on/off state and only logs the reply. Each call runs on the io scheduler, is handled on the main
 * thread, and is added to compositeDisposable.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.contract.CardManagementContract;
import com.renvoro.health.customer100.ui.health.dto.CardManagementSettingSend;
import com.renvoro.health.customer100.ui.health.entity.CardSettingItemDO;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.tencent.mm.opensdk.utils.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CardManagementPresenter extends CardManagementContract.Presenter {

    public static final String TAG = "CardManagementPresenter";

    private static Random sRandom = new Random();

    @Override
    public void getSelectCard() {

        // Credentials are read from ShareConfig at call time, so each request uses whatever phone
        // and token are stored at that moment.
        UserInfoSend send = new UserInfoSend();
        send.setMobile(ShareConfig.getPhone(mContext));
        send.setToken(ShareConfig.getToken(mContext));

        compositeDisposable.add(
                RetrofitManager.getInstance().mApiService
                        .getCardManagementSetting(send)

                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MyDisposableObserver<BaseMessage<List<CardSettingItemDO>>>(mContext, mView) {
                            @Override
                            public void doThing(BaseMessage<List<CardSettingItemDO>> t) {
                                // Items whose card type is null are dropped, so the view may get
                                // fewer rows than the server returned, or an empty list. Server
                                // order is kept, and isShow becomes the row's selected flag.
                                List<CardManagementVO> result = new ArrayList<>();
                                for (CardSettingItemDO entity : t.getResult()) {
                                    if (entity.getHealthCardType() != null) {
                                        result.add(new CardManagementVO(entity.getHealthCardType(), entity.isShow()));
                                    }
                                }
                                mView.showCardInfo(result);
                            }
                        }));
    }

    @Override
    public void saveSelectCard(HealthCardType type, boolean isSelect) {

        // The card goes out as type.integer(), and CardManagementSettingSend.getState turns the
        // boolean into the server's state value. Each toggle is sent at once for this one card,
        // not batched with other changes.
        CardManagementSettingSend settingSend = new CardManagementSettingSend(ShareConfig.getPhone(mContext)
                , ShareConfig.getToken(mContext)
                , type.integer()
                , CardManagementSettingSend.getState(isSelect));

        compositeDisposable.add(
                RetrofitManager.getInstance().mApiService
                        .setCardManagementSetting(settingSend)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, mView) {
                            @Override
                            public void doThing(BaseMessage t) {
                                // The reply carries nothing the view needs, so doThing only writes
                                // it to the debug log under TAG and does not touch the view.
                                Log.d(TAG, t.toString());
                            }
                        }));
    }

    private static List<CardManagementVO> demoData() {
        List<CardManagementVO> vos = new ArrayList<>();
        vos.add(new CardManagementVO(HealthCardType.SPORT, true));
        vos.add(new CardManagementVO(HealthCardType.HEART_RATE, true));
        vos.add(new CardManagementVO(HealthCardType.BODY_WEIGHT, true));
        vos.add(new CardManagementVO(HealthCardType.BLOOD_LIPIDS, true));
        vos.add(new CardManagementVO(HealthCardType.SLEEP, true));
        vos.add(new CardManagementVO(HealthCardType.BLOOD_PRESSURE, true));
        vos.add(new CardManagementVO(HealthCardType.BLOOD_SUGAR, true));

        return vos;
    }
}
