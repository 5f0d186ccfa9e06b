/*
 * Loads the body-weight history as day groups for a paged list, and deletes the selected readings.
 * updateData fetches the first page from offset zero and replaces the view's list, while
 * getMoreData fetches from the offset held in mPos and appends to the list. Both callbacks turn
 * each server day into a header date plus one item per reading; each reading's equipment data is
 * JSON that holds its weight and time. mPos and mRefreshCount are shared between the two, so a
 * load-more answer that arrives after a refresh is dropped. onStart separately fills mData with
 * generated sample groups.
 */
package com.renvoro.health.customer100.ui.health.presenter.weight;

import android.os.Handler;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.adapter.BodyWeightListVO;
import com.renvoro.health.customer100.ui.health.contract.BodyWeightListContract;
import com.renvoro.health.customer100.ui.health.dto.DelHealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataPageDTO;
import com.renvoro.health.customer100.ui.health.entity.HDBodyWeightDO;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class BodyWeightListPresenter extends BodyWeightListContract.Presenter {


    /**
     * Sample day groups built by initDemoData. The server-driven methods build fresh lists and
     * never read or write this one.
     */
    private List<BodyWeightListVO> mData = new ArrayList<>();

    /**
     * Day header format. Its output follows the device locale, unlike the time format below.
     */
    private SimpleDateFormat mFormat0 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * The "a" marker is followed by a 12-hour time, so an afternoon 15:30 comes out as the marker
     * plus "3:30". These formats are not thread-safe. They are used from onStart and from
     * callbacks observed on the main thread.
     */
    private SimpleDateFormat mFormat1 = new SimpleDateFormat("ah:mm", Locale.CHINA);

    /**
     * Supplies the sample hours and sample values in initDemoData.
     */
    private Random mRandom = new Random();
    private Handler mHandler = new Handler();

    //分页
    private static final int MORE_SIZE = 10;
    /**
     * Offset of the next page to request. updateData sets it to 0, and it moves on by MORE_SIZE
     * after each accepted page, so after a refresh and one load-more it is 20.
     */
    private int mPos = 0;
    /**
     * Counts refreshes. getMoreData compares a snapshot of it with the current value to tell
     * whether a refresh ran while its request was in flight.
     */
    private int mRefreshCount = 0;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, and initDemoData clears mData first, so the sample list is
        // rebuilt rather than appended to.
        this.initDemoData();
    }

    private void initDemoData() {
        mPos = 0;

        mData.clear();
        Calendar ca = Calendar.getInstance();
        int id = 0;
        // Builds 600 groups, one per day starting tomorrow, because the calendar is advanced
        // before its first use. Each day gets a morning reading at hour 0 to 11 and an afternoon
        // reading at hour 12 to 23, with values 0 to 49, and both items share one id.
        for (int i =0;i<600;i++){
            ca.add(Calendar.DAY_OF_MONTH,1);
            ca.set(Calendar.HOUR_OF_DAY,mRandom.nextInt(12));
            Date dateOne = ca.getTime();
            ca.set(Calendar.HOUR_OF_DAY,12+mRandom.nextInt(12));
            Date dateTwo = ca.getTime();

            int highAm = mRandom.nextInt(50);
            int highPm = mRandom.nextInt(50);

            ArrayList<BodyWeightListVO.BodyWeightListItemVO> tmpList = new ArrayList<>();
            tmpList.add(new BodyWeightListVO.BodyWeightListItemVO(mFormat1.format(dateOne), String.valueOf(highAm),id));
            tmpList.add(new BodyWeightListVO.BodyWeightListItemVO(mFormat1.format(dateTwo), String.valueOf(highPm),id));
            id ++;
            // The header is taken from the morning time; both times fall on the same day, so
            // either would give the same header.
            mData.add(new BodyWeightListVO(mFormat0.format(dateOne),tmpList));
        }
    }

    @Override
    public void updateData() {
        mPos = 0;
        // Bumping the counter before the request makes any load-more already in flight discard its
        // page when it returns.
        mRefreshCount++;

        // Requests offset "0" with page size "10", both sent as strings.
        HealthDataPageDTO dto = new HealthDataPageDTO(
                ShareConfig.getPhone(mContext),
                ShareConfig.getToken(mContext),
                HealthCardType.BODY_WEIGHT,
                "0",
                String.valueOf(MORE_SIZE )
        );

        this.compositeDisposable.add(
                RetrofitManager.getInstance()
                        .mApiService
                        .getHealthDataPage(dto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                            @Override
                            public void doThing(BaseMessage<List<HealthDataDO>> value) {
                                List<BodyWeightListVO> list = new ArrayList<>();
                                Gson gson = new Gson();

                                // If the day fails to parse, the group keeps an empty header and
                                // is still added.
                                for(HealthDataDO entity : value.getResult()){
                                    String date = "";
                                    try {
                                        date = mFormat0.format(FormatUtil.parseDateHalf(entity.getDay()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    List<BodyWeightListVO.BodyWeightListItemVO> listItemVOs = new ArrayList<>();
                                    // Each reading's equipment data is parsed as JSON. The item id
                                    // comes from the time-list entry, not from that JSON.
                                    for(int i = 0; i < entity.getTimeList().size();i++){
                                        HDBodyWeightDO hdBodyWeightDO = gson.fromJson(entity.getTimeList().get(i).getEquipmentData(),HDBodyWeightDO.class);
                                        String itemDate = "";
                                        try {
                                            itemDate = mFormat1.format(FormatUtil.parseDate(hdBodyWeightDO.getTime()));
                                            // Under Locale.CHINA the marker is normally already
                                            // Chinese, so these replacements change the text only
                                            // when it came out as Latin AM or PM. AM is checked
                                            // first, and PM only when AM is absent.
                                            if(itemDate.contains("AM")){
                                                itemDate = itemDate.replace("AM","上午");
                                            }else {
                                                if(itemDate.contains("PM"))
                                                itemDate = itemDate.replace("PM","下午");
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        listItemVOs.add(new BodyWeightListVO.BodyWeightListItemVO(itemDate, hdBodyWeightDO.getWeight(),entity.getTimeList().get(i).getId()));
                                    }
                                    BodyWeightListVO bodyWeightListVO = new BodyWeightListVO(date,listItemVOs);
                                    list.add(bodyWeightListVO);
                                }

                                // Replaces the list, then sets mPos to 10 (0 + MORE_SIZE) however
                                // many groups came back, and ends the refresh indicator.
                                mView.updateData(list);

                                mPos = mPos + MORE_SIZE;
                                mView.finishViewUpdateData();

                            }
                        })
        );


    }

    @Override
    public void getMoreData() {
        // Snapshot taken before the request. If updateData runs before this response arrives, the
        // counts differ and the page is thrown away.
        final int refreshCount = mRefreshCount;

        // The offset is the current mPos, for example "10" right after a refresh, with page size
        // "10".
        HealthDataPageDTO dto = new HealthDataPageDTO(
                ShareConfig.getPhone(mContext),
                ShareConfig.getToken(mContext),
                HealthCardType.BODY_WEIGHT,
                String.valueOf(mPos),
                String.valueOf(MORE_SIZE )
        );

        this.compositeDisposable.add(
                RetrofitManager.getInstance()
                        .mApiService
                        .getHealthDataPage(dto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                            @Override
                            public void doThing(BaseMessage<List<HealthDataDO>> value) {
                                List<BodyWeightListVO> list = new ArrayList<>();
                                Gson gson = new Gson();

                                for(HealthDataDO entity : value.getResult()){
                                    String date = "";
                                    try {
                                        date = mFormat0.format(FormatUtil.parseDateHalf(entity.getDay()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    List<BodyWeightListVO.BodyWeightListItemVO> listItemVOs = new ArrayList<>();
                                    for(int i = 0; i < entity.getTimeList().size();i++){
                                        HDBodyWeightDO hdBodyWeightDO = gson.fromJson(entity.getTimeList().get(i).getEquipmentData(),HDBodyWeightDO.class);
                                        String itemDate = "";
                                        try {
                                            itemDate = mFormat1.format(FormatUtil.parseDate(hdBodyWeightDO.getTime()));
                                            if(itemDate.contains("AM")){
                                                itemDate = itemDate.replace("AM","上午");
                                            }else {
                                                if(itemDate.contains("PM"))
                                                    itemDate = itemDate.replace("PM","下午");
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        listItemVOs.add(new BodyWeightListVO.BodyWeightListItemVO(itemDate, hdBodyWeightDO.getWeight(),entity.getTimeList().get(i).getId()));
                                    }
                                    BodyWeightListVO bodyWeightListVO = new BodyWeightListVO(date,listItemVOs);
                                    list.add(bodyWeightListVO);
                                }
                                // Only a page from the current refresh generation is appended and
                                // advances mPos, for example from 10 to 20. A stale page is
                                // dropped, but the load-more indicator is finished either way.
                                if (refreshCount == mRefreshCount) {
                                    mView.showMoreData(list);

                                    mPos = mPos + MORE_SIZE;
                                }
                                mView.finishViewMoreData();
                            }
                        })
        );
    }

    @Override
    public void deleteData(List<Integer> idList) {

        // An empty selection only shows a message and sends no request.
        if(idList.isEmpty()){
            mView.showMsg("请选择");
        }else {
            // comma-separated id list
            String id = "";
            // Every id is followed by a comma, so ids 3 and 7 become "3,7," with a trailing comma.
            for (Integer i:idList){
                id = id + i + ",";
            }

            DelHealthDataDTO dto = new DelHealthDataDTO(
                    ShareConfig.getPhone(mContext),
                    ShareConfig.getToken(mContext),
                    HealthCardType.BODY_WEIGHT,
                    id
            );


            this.compositeDisposable.add(RetrofitManager.getInstance()
                    .mApiService
                    .delHealthData(dto)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new MyDisposableObserver<BaseMessage<String>>(mContext, mView) {
                        @Override
                        public void doThing(BaseMessage<String> value) {
                            System.out.println(">>>>>>>>>>>>>>>>>>>>value :" + value.getResult());
                            // After the server answers, the view is asked to refresh itself; the
                            // result is only printed to standard output.
                            mView.showUpdateView();
                        }
                    }));

        }
    }
}
