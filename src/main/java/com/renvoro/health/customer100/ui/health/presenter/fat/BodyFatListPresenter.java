/*
 * Pages body fat readings from the server and turns each day's records into a BodyFatListVO
 * holding a date heading and a list of time and value items. updateData starts again from offset
 * 0, and getMoreData asks for the next page at mPos. Both share mPos and the mRefreshCount
 * generation counter, so a page that arrives after a refresh is dropped. deleteData sends the
 * chosen ids as one comma-joined string, and onStart fills mData with generated demo rows.
 */
package com.renvoro.health.customer100.ui.health.presenter.fat;

import android.os.Handler;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.adapter.BodyFatListVO;
import com.renvoro.health.customer100.ui.health.contract.BodyFatListContract;
import com.renvoro.health.customer100.ui.health.dto.DelHealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataPageDTO;
import com.renvoro.health.customer100.ui.health.entity.HDBodyFatDO;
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

public class BodyFatListPresenter extends BodyFatListContract.Presenter {
    /**
     * Filled only by initDemoData; server pages go straight to the view and are not stored here.
     */
    private List<BodyFatListVO> mData = new ArrayList<>();

    /**
     * Gives the zero-padded year-month-day heading used both for demo rows and for server days.
     */
    private SimpleDateFormat mFormat0 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * The "a" marker comes before a 12-hour time, so a reading at 14:05 shows the afternoon marker
     * followed by 2:05.
     */
    private SimpleDateFormat mFormat1 = new SimpleDateFormat("ah:mm", Locale.CHINA);
    private Random mRandom = new Random();

    private Handler mHandler = new Handler();

    //分页位置，每次加载成功后 +MORE_SIZE
    private int mPos =0;
    /**
     * Bumped by each updateData call; getMoreData reads it before its request so that a reply
     * landing after a newer refresh can be recognised.
     */
    private int mRefreshCount = 0;

    //每次调用刷新（updateData）和获取更多（getMoreData）方法时的数据条数
    private static final int MORE_SIZE = 10;

    /**
     * Builds 600 consecutive days of random readings, starting the day after today because the
     * calendar is moved forward before the first row. mData and mPos are cleared first, so a
     * second onStart replaces the rows instead of appending to them.
     */
    private void initDemoData() {
        mPos = 0;
        mData.clear();
        Calendar ca = Calendar.getInstance();
        int id = 0;
        for(int i = 0; i < 600; ++i) {
            ca.add(Calendar.DATE, 1);

            // The first reading gets an hour from 0 to 11 and the second an hour from 12 to 23 on
            // the same day, giving one morning and one afternoon entry. Minutes keep the current
            // time. Values run from 0 to 49.
            ca.set(Calendar.HOUR_OF_DAY, mRandom.nextInt(12));
            Date dateOne = ca.getTime();
            ca.set(Calendar.HOUR_OF_DAY, mRandom.nextInt(12) + 12);
            Date dateTwo = ca.getTime();

            int highAm = mRandom.nextInt(50);
            int highPm = mRandom.nextInt(50);
            ArrayList<BodyFatListVO.BodyFatListItemVO> tmpList = new ArrayList<>();
            tmpList.add(new BodyFatListVO.BodyFatListItemVO(mFormat1.format(dateOne), String.valueOf(highAm), id));
            // The post-increment gives this second item the same id as the first, so both items of
            // a day share one id: day 0 uses 0 and 0, day 1 uses 1 and 1.
            tmpList.add(new BodyFatListVO.BodyFatListItemVO(mFormat1.format(dateTwo), String.valueOf(highPm), id++));
            mData.add(new BodyFatListVO(mFormat0.format(dateOne), tmpList));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initDemoData();
    }

    @Override
    public void updateData() {
        // The offset is reset before the request, so a refresh always asks for offset "0" with
        // size "10". The counter bump marks any getMoreData still in flight as stale.
        mPos = 0;
        mRefreshCount++;
        HealthDataPageDTO dto = new HealthDataPageDTO(ShareConfig.getPhone(mContext),
                                                      ShareConfig.getToken(mContext),
                                                      HealthCardType.BLOOD_LIPIDS,
                                                      "0",
                                                      String.valueOf(MORE_SIZE));
        compositeDisposable.add(
        RetrofitManager.getInstance().mApiService
                .getHealthDataPage(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<HealthDataDO>> value) {
                        List<BodyFatListVO> list = new ArrayList<>();
                        Gson gson = new Gson();
                        // Each server entry is one day; its day text is parsed with
                        // FormatUtil.parseDateHalf and reformatted with mFormat0. If parsing
                        // throws, the stack trace is printed, the heading stays an empty string,
                        // and the day is still added.
                        for(HealthDataDO entity:value.getResult()){
                            String date = "";
                            try {
                                date = mFormat0.format(FormatUtil.parseDateHalf(entity.getDay()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            List<BodyFatListVO.BodyFatListItemVO> listItemVOs = new ArrayList<>();
                            for(int i=0;i<entity.getTimeList().size();i++) {
                                // Each time entry holds its reading as a JSON string in
                                // equipmentData, which Gson turns into HDBodyFatDO to supply the
                                // time and body fat value.
                                HDBodyFatDO hdBodyFatDO = gson.fromJson(entity.getTimeList().get(i).getEquipmentData(), HDBodyFatDO.class);
                                String listItemDate = "";
                                try {
                                    listItemDate = mFormat1.format(FormatUtil.parseDate(hdBodyFatDO.getTime()));
                                    // A formatted time carrying a Latin AM or PM marker has it
                                    // swapped for the Chinese morning or afternoon word. Only the
                                    // first matching branch runs, and text with neither marker is
                                    // kept as it is.
                                    if(listItemDate.contains("AM")){
                                        listItemDate = listItemDate.replace("AM","上午");
                                    }else if(listItemDate.contains("PM")){
                                        listItemDate = listItemDate.replace("PM","下午");
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // The item id comes from the time entry itself, not from the
                                // parsed reading.
                                listItemVOs.add(new BodyFatListVO.BodyFatListItemVO(listItemDate, hdBodyFatDO.getBodyFat (),entity.getTimeList().get(i).getId()));
                            }
                            BodyFatListVO bodyFatListVO=new BodyFatListVO(date, listItemVOs);
                            list.add(bodyFatListVO);
                        }
                        mView.updateData(list);
                        // The offset moves on by MORE_SIZE even when fewer records came back, so
                        // the next getMoreData asks from 10.
                        mPos += MORE_SIZE;
                        mView.finishViewUpdateData();
                    }
                })
        );
    }

    @Override
    public void getMoreData() {
        // Captured so the callback can tell whether updateData ran while this page was loading.
        final int refreshCount = mRefreshCount;
        HealthDataPageDTO dto = new HealthDataPageDTO(ShareConfig.getPhone(mContext),
                ShareConfig.getToken(mContext),
                HealthCardType.BLOOD_LIPIDS,
                String.valueOf(mPos),
                String.valueOf(MORE_SIZE));
        compositeDisposable.add(
                RetrofitManager.getInstance().mApiService
                        .getHealthDataPage(dto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                            @Override
                            public void doThing(BaseMessage<List<HealthDataDO>> value) {
                                List<BodyFatListVO> list = new ArrayList<>();
                                Gson gson = new Gson();
                                for(HealthDataDO entity:value.getResult()){
                                    String date = "";
                                    try {
                                        date = mFormat0.format(FormatUtil.parseDateHalf(entity.getDay()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    List<BodyFatListVO.BodyFatListItemVO> listItemVOs = new ArrayList<>();
                                    for(int i=0;i<entity.getTimeList().size();i++) {
                                        HDBodyFatDO hdBodyFatDO = gson.fromJson(entity.getTimeList().get(i).getEquipmentData(), HDBodyFatDO.class);
                                        String listItemDate = "";
                                        try {
                                            listItemDate = mFormat1.format(FormatUtil.parseDate(hdBodyFatDO.getTime()));
                                            if(listItemDate.contains("AM")){
                                                listItemDate = listItemDate.replace("AM","上午");
                                            }else if(listItemDate.contains("PM")){
                                                listItemDate = listItemDate.replace("PM","下午");
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        listItemVOs.add(new BodyFatListVO.BodyFatListItemVO(listItemDate, hdBodyFatDO.getBodyFat(),entity.getTimeList().get(i).getId()));
                                    }
                                    BodyFatListVO bodyFatListVO=new BodyFatListVO(date, listItemVOs);
                                    list.add(bodyFatListVO);
                                }
                                // Suppose mPos was 10 when this request went out and updateData
                                // ran in the meantime. mRefreshCount no longer matches, so the
                                // page is not shown, and mPos, which the refresh reset, is left
                                // alone. finishViewMoreData still runs either way, so the view's
                                // loading state ends.
                                if (refreshCount == mRefreshCount) {
                                    mView.showMoreData(list);
                                    mPos += MORE_SIZE;
                                }
                                mView.finishViewMoreData();
                            }
                        })
        );
    }

    /**
     * @param idList id数组
     */
    @Override
    public void deleteData(List<Integer> idList) {
        // An empty selection only shows a prompt and sends no request.
        if (idList.isEmpty()) mView.showMsg("请选择");
        else {
            String id = "";
            for (Integer i : idList) {
                // Each id is followed by a comma, so [3, 7] becomes "3,7," with a trailing comma.
                id += i + ",";
            }
            DelHealthDataDTO dto = new DelHealthDataDTO(ShareConfig.getPhone(mContext),
                    ShareConfig.getToken(mContext),
                    HealthCardType.BLOOD_LIPIDS,
                    id);
            compositeDisposable.add(
                    RetrofitManager.getInstance().mApiService
                            .delHealthData(dto)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new MyDisposableObserver<BaseMessage<String>>(mContext, mView) {

                                @Override
                                public void doThing(BaseMessage<String> value) {
                                    System.out.println(">>>>>>>>>>>>>>>>>>>>value :"+value.getResult());
                                    // On success the view is told to refresh; no rows are removed
                                    // locally here.
                                    mView.showUpdateView();
                                }
                            })
            );
        }
    }
}
