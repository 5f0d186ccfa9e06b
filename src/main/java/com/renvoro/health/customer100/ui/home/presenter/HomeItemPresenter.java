/*
 * Loads paged doctor and clinic lists near a location, filtered by rank type, classify and section
 * office. Each method fills a DoctorListSend with the stored phone and token, the coordinates,
 * PageConstants.PageCount as the page size and the caller's position. It then calls the API on an
 * IO thread and delivers the list to the view on the main thread. Both lists share the same
 * request type, and the clinic request also sets a query type. Subscriptions are kept in
 * compositeDisposable so they can be disposed together.
 */
package com.renvoro.health.customer100.ui.home.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.PageConstants;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.home.bean.ClinicListResult;
import com.renvoro.health.customer100.ui.home.bean.DoctorListResult;
import com.renvoro.health.customer100.ui.home.bean.DoctorListSend;
import com.renvoro.health.customer100.ui.home.contract.HomeItemContract;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeItemPresenter extends HomeItemContract.Presenter {

    /**
     * Position goes into the request unchanged next to the fixed page count, so any paging
     * arithmetic is up to the caller.
     */
    @Override
    public void getDoctorList(double lon, double lat, int position, String rankType,
                              String classify, String sectionOffice) {
        DoctorListSend doctorListSend = new DoctorListSend();
        doctorListSend.setMobile(ShareConfig.getPhone(mContext));
        doctorListSend.setToken(ShareConfig.getToken(mContext));
        // The parameters come in as lon then lat, so callers must pass the coordinates in that
        // order even though they are set here lat first.
        doctorListSend.setLat(lat);
        doctorListSend.setLon(lon);
        doctorListSend.setCount(PageConstants.PageCount);
        doctorListSend.setPosition(position);
        doctorListSend.setRankType(rankType);
        doctorListSend.setClassify(classify);
        doctorListSend.setSectionOffice(sectionOffice);

        Gson gson = new Gson();
        gson.toJson(doctorListSend);

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class).getDoctorList(doctorListSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<DoctorListResult>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<DoctorListResult>> value) {
                        // The list is forwarded as it arrives, including null when the response
                        // carries no result.
                        mView.getDoctorListFinish(value.getResult());
                    }
                })
        );
    }

    /**
     * Builds the same request as getDoctorList plus a query type and sends it to the clinic list
     * endpoint.
     */
    @Override
    public void getClinicList(double lon, double lat, int position, String rankType,
                              String classify, String sectionOffice, String queryType) {
        DoctorListSend doctorListSend = new DoctorListSend();
        doctorListSend.setMobile(ShareConfig.getPhone(mContext));
        doctorListSend.setToken(ShareConfig.getToken(mContext));
        doctorListSend.setLat(lat);
        doctorListSend.setLon(lon);
        doctorListSend.setCount(PageConstants.PageCount);
        doctorListSend.setPosition(position);
        doctorListSend.setRankType(rankType);
        doctorListSend.setClassify(classify);
        doctorListSend.setQueryType(queryType);
        doctorListSend.setSectionOffice(sectionOffice);

        doctorListSend.setQueryType("1");

        Gson gson = new Gson();
        gson.toJson(doctorListSend);
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class).getClinicList(doctorListSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<ClinicListResult>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<ClinicListResult>> value) {
                        // The view receives the clinic list through getClinicListFinish, null
                        // included.
                        mView.getClinicListFinish(value.getResult());
                    }
                })
        );
    }
}
