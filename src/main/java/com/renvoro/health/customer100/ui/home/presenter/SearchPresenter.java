/*
 * Builds requests for a clinic search and a clinic list, looks up cities, districts and
 * categories, and passes each reply to the view held in mView. The search and clinic-list calls
 * fill their request with the phone and token from ShareConfig. Requests go through an ApiService
 * created from RetrofitManager, or from RetrofitManager1 for the two Gao De lookups. Each runs on
 * the io scheduler, and its reply is observed on the Android main thread. Every subscription is
 * added to the inherited compositeDisposable. The paged calls always ask for
 * PageConstants.PageCount rows at the position the caller gives.
 */
package com.renvoro.health.customer100.ui.home.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.MyDisposableObserver1;
import com.renvoro.health.customer100.api.PageConstants;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.api.RetrofitManager1;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.home.bean.ClassifyListResult;
import com.renvoro.health.customer100.ui.home.bean.ClinicListResult;
import com.renvoro.health.customer100.ui.home.bean.DoctorListSend;
import com.renvoro.health.customer100.ui.home.bean.GaoDeCityResult;
import com.renvoro.health.customer100.ui.home.bean.SearchSend;
import com.renvoro.health.customer100.ui.home.contract.SearchContract;
import com.cn.alrelio.common.commonutils.Tools;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchPresenter extends SearchContract.Presenter {

    @Override
    public void search(double lon, double lat, String city, String area, String street, String rankType, String classify, String queryType, String dis, String sectionOffice, String keyword, int position) {
        SearchSend send=new SearchSend();
        send.setMobile(ShareConfig.getPhone(mContext));
        send.setToken(ShareConfig.getToken(mContext));
        // The city is only sent with its trailing "区" removed
        if(!Tools.isEmpty(city)) {
            // A city without "区" leaves the city field unset. A city that contains it anywhere
            // loses its last character, so "朝阳区" is sent as "朝阳".
            if(city.contains("区")){
                send.setCity(city.substring(0, city.length() - 1));
            }
        }
        send.setArea(area);
        send.setStreet(street);
        send.setRankType(rankType);
        send.setClassify(classify);
        send.setQueryType(queryType);
        send.setDis(dis);

        send.setSectionOffice(sectionOffice);
        send.setKeyword(keyword);

        // The page size is the shared constant, so only position changes between calls for further
        // pages.
        send.setCount(PageConstants.PageCount);
        send.setPosition(position);

        send.setLat(lat);
        send.setLon(lon);
        Gson gson=new Gson();
        gson.toJson(send);
        // The reply goes to a MyDisposableObserver built with mContext and mView, whose doThing
        // hands data.getResult() straight to the view.
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().
                create(ApiService.class).getSearch(send).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new MyDisposableObserver<BaseMessage<List<ClinicListResult>>>(mContext,mView) {
                    @Override
                    public  void doThing(BaseMessage<List<ClinicListResult>> data) {
                        mView.searchFinish(data.getResult());
                    }
                }));
    }

    /**
     * Looks up a city through the Gao De endpoint on the RetrofitManager1 instance. Only a status
     * of "1" reaches the view. It then gets the sub-districts of the first returned district, and
     * an empty district list or any other status gives no callback.
     */
    @Override
    public void getCity(String city, String source) {
        // This call uses the second Retrofit instance and MyDisposableObserver1, which is built
        // with mContext only and not with mView.
        compositeDisposable.add(RetrofitManager1.getInstance().getRetrofit().
                create(ApiService.class).getCity("YOUR_GAODE_API_KEY",city,source).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new MyDisposableObserver1<GaoDeCityResult>(mContext) {
                    @Override
                    public void doThing(GaoDeCityResult data) {
                        if(data.getStatus().equals("1") && data.getDistricts().size() != 0){
                            mView.cityFinish(data.getDistricts().get(0).getDistricts());
                        }
                    }
                }));
    }

/**
 * Same lookup as getCity: neither an empty district list nor a status other than "1" produces a
 * callback.
 */
@Override
    public void getDistricts(String districts, String source) {
        compositeDisposable.add(RetrofitManager1.getInstance().getRetrofit().
                create(ApiService.class).getCity("YOUR_GAODE_API_KEY",districts,source).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new MyDisposableObserver1<GaoDeCityResult>(mContext) {
                    @Override
                    public void doThing(GaoDeCityResult data) {
                        // The two nested checks apply the same condition as getCity's single one.
                        // Only the callback differs: districtsFinish instead of cityFinish.
                        if(data.getStatus().equals("1")) {
                            if (data.getDistricts().size() != 0) {
                                mView.districtsFinish(data.getDistricts().get(0).getDistricts());
                            }
                        }
                    }
                }));
    }

    /**
     * Builds the same filters as search, but in a DoctorListSend and without a keyword, and the
     * list reaches the view through getClinicListFinish.
     */
    @Override
    public void getClinicList(double lon, double lat,String city, String area, String street,
                              String rankType, String classify, String queryType, String dis,String sectionOffice,
                              int position) {
        DoctorListSend send=new DoctorListSend();
        send.setMobile(ShareConfig.getPhone(mContext));
        send.setToken(ShareConfig.getToken(mContext));
        send.setLon(lon);
        send.setLat(lat);
        // The city is only sent with its trailing "区" removed
        if(!Tools.isEmpty(city)) {
            if(city.contains("区")){
                send.setCity(city.substring(0, city.length() - 1));
            }
        }
        send.setArea(area);
        send.setStreet(street);
        send.setRankType(rankType);
        send.setClassify(classify);
        send.setQueryType(queryType);
        // An empty dis never calls setDis, so the field keeps whatever default DoctorListSend
        // gives it.
        if(!Tools.isEmpty(dis)) {
            send.setDis(dis);
        }
        send.setSectionOffice(sectionOffice);
        send.setCount(PageConstants.PageCount);
        send.setPosition(position);
        Gson gson=new Gson();
        gson.toJson(send);
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().
                create(ApiService.class).getClinicList(send).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new MyDisposableObserver<BaseMessage<List<ClinicListResult>>>(mContext,mView) {
                    @Override
                    public  void doThing(BaseMessage<List<ClinicListResult>> data) {
                        mView.getClinicListFinish(data.getResult());
                    }
                }));
    }

/**
 * Takes no input and sends no phone or token. The category list goes to getClassifyListFinish.
 */
@Override
    public void getClassifyList(){
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().
                create(ApiService.class).getClassifyList().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new MyDisposableObserver<BaseMessage<List<ClassifyListResult>>>(mContext,mView) {
                    @Override
                    public  void doThing(BaseMessage<List<ClassifyListResult>> data) {
                        mView.getClassifyListFinish(data.getResult());
                    }
                }));
    }
}
