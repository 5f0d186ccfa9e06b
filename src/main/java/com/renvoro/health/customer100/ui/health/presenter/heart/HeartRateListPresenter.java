/*
 * Loads the user's heart-rate records a page at a time and turns them into day groups for a list
 * view. updateData fetches the first page and replaces the list, and getMoreData fetches the page
 * at offset mPos and appends it. Both share mPos and mLoadGeneration, so a refresh voids any page
 * request still in flight. Each day's readings arrive as JSON strings that Gson decodes into
 * per-reading rows. deleteData sends the selected ids to the server and asks the view to refresh
 * on success.
 */
package com.renvoro.health.customer100.ui.health.presenter.heart;

import android.os.Handler;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.adapter.HeartRateListItemVO;
import com.renvoro.health.customer100.ui.health.adapter.HeartRateListVO;
import com.renvoro.health.customer100.ui.health.contract.HeartRateListContract;
import com.renvoro.health.customer100.ui.health.dto.DelHealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataPageDTO;
import com.renvoro.health.customer100.ui.health.entity.HDHeartRateDO;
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

public class HeartRateListPresenter extends HeartRateListContract.Presenter {
  private List<HeartRateListVO> mData = new ArrayList<>();
  /**
   * Formats the day header of each group from the date returned by FormatUtil.parseDateHalf.
   */
  private SimpleDateFormat mFormat0 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
  /**
   * Time of a single reading as am/pm marker, hour and minutes; Locale.CHINA picks the marker
   * text, and the code below still swaps a literal AM or PM if one appears.
   */
  private SimpleDateFormat mFormat1 = new SimpleDateFormat("ah:mm", Locale.CHINA);
  private Random mRandom = new Random();
  private Handler mHandler = new Handler();
  /**
   * Offset sent as the start of the next page. updateData resets it to 0, and it rises by
   * MORE_SIZE after each applied page whether or not the server returned a full page: after the
   * first load and two more pages it is 30.
   */
  private int mPos = 0;
  /**
   * Advanced on every reload so that a page requested before it is not appended afterwards.
   */
  private int mLoadGeneration = 0;
  /**
   * Page size sent with every request, and the step by which mPos grows.
   */
  private static final int MORE_SIZE = 10;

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

  @Override public void updateData() {
    mPos = 0;
    // Bumped before the request is sent, so a getMoreData request already running sees a different
    // number when it returns and drops its rows.
    mLoadGeneration++;
    HealthDataPageDTO healthDataDTO =
        new HealthDataPageDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext),
            HealthCardType.HEART_RATE, "0", String.valueOf(MORE_SIZE));
    compositeDisposable.add(RetrofitManager.getInstance().mApiService.getHealthDataPage(healthDataDTO)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
          @Override public void doThing(BaseMessage<List<HealthDataDO>> value) {
            //初始化列表数据
            List<HeartRateListVO> list = new ArrayList<>();
            Gson gson = new Gson();
            // Each HealthDataDO is one day and becomes one HeartRateListVO whose items are that
            // day's readings, in the order the server sent them.
            for (HealthDataDO entity : value.getResult()) {
              String date = "";
              try {
                // If the day string cannot be parsed, the header stays empty and the group is
                // still shown.
                date = mFormat0.format(FormatUtil.parseDateHalf(entity.getDay()));
              } catch (ParseException e) {
                e.printStackTrace();
              }
              //初始化列的列的内部信息
              List<HeartRateListItemVO> listItemVOs = new ArrayList<>();
              for(int i = 0; i < entity.getTimeList().size(); i++) {
                // The reading's values live in a JSON string; Gson maps it onto HDHeartRateDO to
                // get the time and heart rate.
                HDHeartRateDO hdHeartRateDO =
                        gson.fromJson(entity.getTimeList().get(i).getEquipmentData(), HDHeartRateDO.class);
                //做日期转换
                String itemDate = "";
                try {
                  itemDate = mFormat1.format(FormatUtil.parseDate(hdHeartRateDO.getTime()));
                  if (itemDate.contains("AM")) {
                    itemDate = itemDate.replace("AM", "上午");
                  } else if (itemDate.contains("PM")) {
                    itemDate = itemDate.replace("PM", "下午");
                  }
                } catch (ParseException e) {
                  e.printStackTrace();
                }
                //初始化列表的内部的每一条数据
                listItemVOs.add(new HeartRateListItemVO(itemDate, hdHeartRateDO.getHeartRate(), entity.getTimeList().get(i).getId()));
              }
              //初始化列表
              HeartRateListVO heartRateListVO =  new HeartRateListVO(date, listItemVOs);
              list.add(heartRateListVO);
            }
            //显示列表
            ((HeartRateListContract.View) mView).updateData(list);
            // Set only after the view has the first page, so the next getMoreData asks for offset
            // 10.
            mPos = mPos + MORE_SIZE;
            mView.finishViewUpdateData();
          }
        }));
  }

  @Override public void getMoreData() {
    // Captured when the request is made and compared when the response arrives. Example: a page at
    // offset 10 is requested in generation 3, then a refresh makes it 4 and resets mPos to 0; the
    // old page returns, 3 differs from 4, and it is discarded.
    final int generation = mLoadGeneration;
    HealthDataPageDTO healthDataDTO =
        new HealthDataPageDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext),
            HealthCardType.HEART_RATE, String.valueOf(mPos), String.valueOf(MORE_SIZE));
    compositeDisposable.add(RetrofitManager.getInstance().mApiService.getHealthDataPage(healthDataDTO)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
          @Override public void doThing(BaseMessage<List<HealthDataDO>> value) {
            //初始化列表数据
            List<HeartRateListVO> list = new ArrayList<>();
            Gson gson = new Gson();
            for (HealthDataDO entity : value.getResult()) {
              String date = "";
              try {
                date = mFormat0.format(FormatUtil.parseDateHalf(entity.getDay()));
              } catch (ParseException e) {
                e.printStackTrace();
              }
              //初始化列的列的内部信息
              List<HeartRateListItemVO> listItemVOs = new ArrayList<>();
              for(int i = 0; i < entity.getTimeList().size(); i++) {
                HDHeartRateDO hdHeartRateDO =
                        gson.fromJson(entity.getTimeList().get(i).getEquipmentData(), HDHeartRateDO.class);
                //做日期转换
                String itemDate = "";
                try {
                  itemDate = mFormat1.format(FormatUtil.parseDate(hdHeartRateDO.getTime()));
                  if (itemDate.contains("AM")) {
                    itemDate = itemDate.replace("AM", "上午");
                  } else if (itemDate.contains("PM")) {
                    itemDate = itemDate.replace("PM", "下午");
                  }
                } catch (ParseException e) {
                  e.printStackTrace();
                }
                //初始化列表的内部的每一条数据
                listItemVOs.add(new HeartRateListItemVO(itemDate, hdHeartRateDO.getHeartRate(), entity.getTimeList().get(i).getId()));
              }
              //初始化列表
              HeartRateListVO heartRateListVO =  new HeartRateListVO(date, listItemVOs);
              list.add(heartRateListVO);
            }
            //显示列表
            if (generation != mLoadGeneration) {
              mView.finishViewMoreData();
              return;
            }
            ((HeartRateListContract.View) mView).showMoreData(list);
            mPos = mPos + MORE_SIZE;
            mView.finishViewMoreData();
          }
        }));
  }

  @Override public void deleteData(List<Integer> idList) {
    // With nothing selected the view shows a message and no request is made.
    if(idList.isEmpty()) {
      mView.showMsg("请选择");
    }else {
      String id = "";
      // Ids are joined with a trailing comma: [3, 7] becomes "3,7,".
      for(Integer i: idList) {
        id += i + ",";
      }
      DelHealthDataDTO delHealthDataDTO = new DelHealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), HealthCardType.HEART_RATE, id);
      compositeDisposable.add(RetrofitManager.getInstance().mApiService.delHealthData(delHealthDataDTO)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(new MyDisposableObserver<BaseMessage<String>>(mContext, mView) {
                @Override public void doThing(BaseMessage<String> value) {
                  System.out.println(">>>>>>>>>>>>>>>>>>>>value :"+value.getResult());
                  // The server result is only printed; once the delete succeeds the view is asked
                  // to refresh its contents.
                  mView.showUpdateView();
                }
              }));
    }
  }
}
