/*
 * Loads the user's blood sugar history from the server one page at a time, converts it into day
 * groups of readings for the list view, and deletes selected readings. updateData fetches the
 * first page and replaces the list. getMoreData appends the page at the current offset. Both share
 * mPos as the paging offset and mRefreshCount as a generation counter, so a load-more reply that
 * arrives after a newer refresh is dropped. Each response goes through the same conversion: each
 * HealthDataDO becomes one dated group, and each time-list entry's JSON equipment data becomes one
 * row.
 */
package com.renvoro.health.customer100.ui.health.presenter.sugar;

import android.os.Handler;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.adapter.BloodSugarListItemVO;
import com.renvoro.health.customer100.ui.health.adapter.BloodSugarListVO;
import com.renvoro.health.customer100.ui.health.contract.BloodSugarListContract;
import com.renvoro.health.customer100.ui.health.dto.DelHealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataPageDTO;
import com.renvoro.health.customer100.ui.health.entity.HDBloodSugarDO;
import com.renvoro.health.customer100.ui.health.entity.HealthDataDO;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.utils.FormatUtil;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 血糖数据明细
 */

public class BloodSugarListPresenter extends BloodSugarListContract.Presenter {
    private List<BloodSugarListVO> mData = new ArrayList<>();
    /**
     * Pattern for day headers, with a four-digit year and two-digit month and day joined by
     * hyphens. It formats in the device locale, while mFormat1 is fixed to Locale.CHINA.
     */
    private SimpleDateFormat mFormat0 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * "a" puts the am/pm marker before a 12-hour h, so an afternoon reading shows the marker
     * followed by a time such as 2:05.
     */
    private SimpleDateFormat mFormat1 = new SimpleDateFormat("ah:mm", Locale.CHINA);
    private Random mRandom = new Random();
    private Handler mHandler = new Handler();

    /**
     * Used both as the page size sent to the server and as the step added to mPos after each
     * accepted page. mPos therefore moves by 10 per page, however many day groups the page
     * actually held.
     */
    private static final int MORE_SIZE = 10;
    /**
     * Offset of the next getMoreData request. updateData sets it to 0 as soon as it is called, and
     * each accepted page adds MORE_SIZE.
     */
    private int mPos = 0;
    /**
     * Generation counter that updateData bumps on each call. getMoreData compares it against its
     * captured copy to tell whether a refresh happened while its request was in flight.
     */
    private int mRefreshCount = 0;

    private void initDemoData() {
        mPos = 0;
        mData.clear();
        Calendar ca = Calendar.getInstance();
        for (int i = 0; i < 600; i++) {
            ca.add(Calendar.DATE, 1);
            ca.set(Calendar.HOUR_OF_DAY, mRandom.nextInt(12));
            ca.getTime();
            ca.set(Calendar.HOUR_OF_DAY, mRandom.nextInt(12) + 12);
            ca.getTime();
        }
    }

    @Override
    public void updateData() {
        // The offset and generation change before the request is sent, so any load-more already in
        // flight is treated as stale from this point on.
        mPos = 0;
        mRefreshCount++;
        // Always asks for offset "0" and size "10". The paging values travel as strings.
        HealthDataPageDTO dto = new HealthDataPageDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), HealthCardType.BLOOD_SUGAR, "0", String.valueOf(MORE_SIZE));
        compositeDisposable.add(RetrofitManager.getInstance().mApiService.getHealthDataPage(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<HealthDataDO>> value) {
                        // Each HealthDataDO is one day. Its readings are collected into a
                        // BloodSugarListVO in server order.
                        List<BloodSugarListVO> list = new ArrayList<>();
                        Gson gson = new Gson();
                        for (HealthDataDO entity : value.getResult()) {
                            String date = "";
                            try {
                                // If the day fails to parse, date stays "" and the group is still
                                // added with an empty header.
                                date = mFormat0.format(FormatUtil.parseDateHalf(entity.getDay()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            List<BloodSugarListItemVO> listItemVOs = new ArrayList<>();
                            for (int i = 0; i < entity.getTimeList().size(); i++) {
                                // Each reading's details are stored as a JSON string in
                                // equipmentData and parsed here into HDBloodSugarDO.
                                HDBloodSugarDO hdBloodSugarDO = gson.fromJson(entity.getTimeList().get(i).getEquipmentData(), HDBloodSugarDO.class);
                                String itemDate = "";
                                try {
                                    // itemDate stays "" if the time fails to parse. The row is
                                    // still added, and its label then starts with a space.
                                    itemDate = mFormat1.format(FormatUtil.parseDate(hdBloodSugarDO.getTime()));
                                    // Replace English AM/PM markers with Chinese ones
                                    if (itemDate.contains("AM")) {
                                        itemDate = itemDate.replace("AM", "上午");
                                    } else if (itemDate.contains("PM")) {
                                        itemDate = itemDate.replace("PM", "下午");
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // The label is the formatted time plus a space and the
                                // before/after status alias. The time-list entry id is kept so a
                                // selected row can be passed to deleteData.
                                listItemVOs.add(new BloodSugarListItemVO(itemDate + " " + hdBloodSugarDO.getBeforeAfterStatus().alias(), hdBloodSugarDO.getBeforeAfterStatus(), hdBloodSugarDO.getBloodGlucose(), entity.getTimeList().get(i).getId()));
                            }
                            BloodSugarListVO bloodSugarListVO = new BloodSugarListVO(date, listItemVOs);
                            list.add(bloodSugarListVO);
                        }
                        ((BloodSugarListContract.View) mView).updateData(list);
                        mPos += MORE_SIZE;
                        mView.finishViewUpdateData();
                    }
                })
        );
    }




    @Override
    public void getMoreData() {
        // Snapshot of the generation at request time. For example, if load-more is sent with count
        // 2 and a refresh then raises it to 3, this reply is discarded.
        final int refreshCount = mRefreshCount;
        // Requests the page that starts at the current mPos, so the first load-more after a
        // refresh asks for offset 10.
        HealthDataPageDTO dto = new HealthDataPageDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), HealthCardType.BLOOD_SUGAR, String.valueOf(mPos), String.valueOf(MORE_SIZE));
        compositeDisposable.add(RetrofitManager.getInstance().mApiService.getHealthDataPage(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<HealthDataDO>> value) {
                        List<BloodSugarListVO> list = new ArrayList<>();
                        Gson gson = new Gson();
                        for (HealthDataDO entity : value.getResult()) {
                            String date = "";
                            try {
                                date = mFormat0.format(FormatUtil.parseDateHalf(entity.getDay()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            List<BloodSugarListItemVO> listItemVOs = new ArrayList<>();
                            for (int i = 0; i < entity.getTimeList().size(); i++) {
                                HDBloodSugarDO hdBloodSugarDO = gson.fromJson(entity.getTimeList().get(i).getEquipmentData(), HDBloodSugarDO.class);
                                String itemDate = "";
                                try {
                                    itemDate = mFormat1.format(FormatUtil.parseDate(hdBloodSugarDO.getTime()));
                                    // Replace English AM/PM markers with Chinese ones
                                    if (itemDate.contains("AM")) {
                                        itemDate = itemDate.replace("AM", "上午");
                                    } else if (itemDate.contains("PM")) {
                                        itemDate = itemDate.replace("PM", "下午");
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                listItemVOs.add(new BloodSugarListItemVO(itemDate + " " + hdBloodSugarDO.getBeforeAfterStatus().alias(), hdBloodSugarDO.getBeforeAfterStatus(), hdBloodSugarDO.getBloodGlucose(), entity.getTimeList().get(i).getId()));
                            }
                            BloodSugarListVO bloodSugarListVO = new BloodSugarListVO(date, listItemVOs);
                            list.add(bloodSugarListVO);
                        }
                        // A stale page is neither shown nor counted, so mPos keeps the value the
                        // newer refresh set.
                        if (refreshCount == mRefreshCount) {
                            ((BloodSugarListContract.View) mView).showMoreData(list);
                            mPos += MORE_SIZE;
                        }
                        // Called whether or not the page was accepted, so the view's load-more
                        // state always ends.
                        mView.finishViewMoreData();
                    }
                })
        );
    }

    @Override
    public void deleteData(List<Integer> idList) {
        // An empty selection only shows a prompt and sends no request.
        if (idList.isEmpty()) {
            mView.showMsg("请选择");
            return;
        }
        // Ids are joined with a comma after each one, so ids 3 and 7 are sent as "3,7," including
        // the trailing comma.
        String id = "";
        for (Integer i : idList) {
            id += i + ",";
        }
        // The blood sugar card type is passed along with the ids and the stored phone and token,
        // the same credentials the paging requests send.
        DelHealthDataDTO dto = new DelHealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), HealthCardType.BLOOD_SUGAR, id);
        compositeDisposable.add(RetrofitManager.getInstance().mApiService.delHealthData(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<String>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<String> value) {
                        System.out.println(">>>>>>>>>>>>>>>>>>>>value :" + value.getResult());
                        // On success the view is told to update. This presenter does not re-fetch
                        // the list itself, and mPos is left unchanged.
                        mView.showUpdateView();
                    }
                })
        );
    }
}
