/*
 * Drives the heart-rate chart screen: it fetches readings for a week, month or year period chosen
 * by a non-positive offset, turns them into chart points, and tells the view which point's detail
 * to show. Week and month data arrive per day and are merged into a full day-by-day series, with
 * zero points for days that have no readings. Year data arrive as one entry per point. Each chart
 * point carries its source entity as a tag, and getDetailHeartRate formats the last point's tag
 * after every load. onStart also builds three fixed demo series from the arrays declared at the
 * top.
 */
package com.renvoro.health.customer100.ui.health.presenter.heart;

import android.support.annotation.IntRange;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.contract.HeartRateContract;
import com.renvoro.health.customer100.ui.health.dto.HealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataYearDTO;
import com.renvoro.health.customer100.ui.health.entity.HDHeartRateDO;
import com.renvoro.health.customer100.ui.health.entity.HDHeartRateYearDO;
import com.renvoro.health.customer100.ui.health.entity.HealthDataDO;
import com.renvoro.health.customer100.ui.health.presenter.LineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.renvoro.health.customer100.ui.health.utils.PosTimeConverter;
import com.renvoro.health.customer100.view.LineChartView;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class HeartRatePresenter extends HeartRateContract.Presenter {

  private static Random sRandom = new Random();

  /**
   * onStart pairs demo values and x-axis labels by index, so each name array must be at least as
   * long as its value array (7 and 7, 31 and 31, 12 and 12 here).
   */
  private float[] dataArrWeek = { 200.1f, 200.9f, 300f, -20f, 50f, -80f, 200f };
  private String[] dataArrNameWeek = { "08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07" };

  private float[] dataArrWeek2 = { 20.1f, 20.9f, 100f, -200f, 58f, -80f, 800f };
  private String[] dataArrNameWeek2 = { "08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07" };

  private List<LineChartView.Data> datasWeek = new ArrayList<>();

  private float[] dataArrMouth = { 200.1f, 200.9f, 300f, -20f, 50f, -80f, 200f, 100f, 300f,
      50f, 200f, 150f, 160f, 100f, 300f, 50f, 200f, 150f, 505f, 50f, 200f, 100f, 150f, 150f, 200.1f, 200.9f, 300f, -20f,
      50f, -80f, 20f };
  private String[] dataArrNameMouth =
      { "08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07", "08/08", "08/09", "08/10",
          "08/11", "08/12", "08/13", "08/14", "08/15", "08/16", "08/17", "08/18", "08/19", "08/20",
          "08/21","08/22", "08/23", "08/24", "08/25", "08/26", "08/27", "08/28", "08/29", "08/30", "08/31"};

  private List<LineChartView.Data> datasMouth = new ArrayList<>();


  private float[] dataArrYear = {2000.1f, 2000.9f, 3000f, -200f, 500f, -810f, 2210f, 1220f, 3220f , 5200f, 2000f, 1502f};
  private String[] dataArrNameYear =
          {"1","2","3","4","5","6","7","8","9","10","11", "12"};
  private List<LineChartView.Data> datasYear = new ArrayList<>();

  private SimpleDateFormat mSimpleDateFormatShow =
      new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
  private SimpleDateFormat mSimpleDateFormatShow2 =
          new SimpleDateFormat("yyyy/M/d", Locale.getDefault());

  /**
   * Wire format used to read every time string, both from PosTimeConverter and from decoded
   * readings; the other formats only produce display text.
   */
  private SimpleDateFormat mSimpleDateFormatShow3 =
      new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
  /**
   * Detail line for a real reading: date, then the Chinese am/pm marker and the time.
   */
  private SimpleDateFormat mSimpleDateFormat =
          new SimpleDateFormat("yyyy/M/d ah:mm", Locale.CHINA);
  private SimpleDateFormat mSimpleDateFormatEmpty =
          new SimpleDateFormat("yyyy/M/d", Locale.CHINA);
  /**
   * Year-and-month label used for the detail of a yearly entry.
   */
  private SimpleDateFormat mSimpleDateFormatYear =
          new SimpleDateFormat("yyyy年M月", Locale.CHINA);

  /**
   * Rebuilds the three demo lists. Each list is cleared first, so a second onStart yields the same
   * 7, 31 and 12 points instead of doubled lists.
   */
  @Override public void onStart() {
    super.onStart();
    datasWeek.clear();
    for (float value : dataArrWeek) {
      LineChartView.Data data = new LineChartView.Data(value);
      datasWeek.add(data);
    }

    int i = 0;
    for (LineChartView.Data value : datasWeek) {
      value.setXName(dataArrNameWeek[i]);
      i++;
    }

    datasMouth.clear();
    for (float value : dataArrMouth) {
      LineChartView.Data data = new LineChartView.Data(value);
      datasMouth.add(data);
    }

    int j = 0;
    for (LineChartView.Data value : datasMouth) {
      value.setXName(dataArrNameMouth[j]);
      j++;
    }

    datasYear.clear();
    for (float value : dataArrYear) {
      LineChartView.Data data = new LineChartView.Data(value);
      datasYear.add(data);
    }
    int k = 0;
    for (LineChartView.Data value : datasYear) {
      value.setXName(dataArrNameYear[k]);
      k++;
    }
  }

  /**
   * pos is 0 for the current period and negative for earlier ones, as the IntRange bound states.
   * PosTimeConverter turns the unit and offset into the start and end strings sent to the server
   * and used for titles.
   */
  @Override public void getHeartRateHistory(TimeUnit timeUnit, @IntRange(from = Long.MIN_VALUE, to = 0) int pos) {
    if (TimeUnit.YEAR == timeUnit) {
      // A year request carries only the start date; the server determines the span.
      HealthDataYearDTO healthDataDTO = new HealthDataYearDTO(ShareConfig.getPhone(mContext),
          ShareConfig.getToken(mContext), PosTimeConverter.convert(timeUnit, pos).getStartDate(),
          HealthCardType.HEART_RATE);
      compositeDisposable.add(RetrofitManager.getInstance().mApiService.getHealthDataHeartRateYear(healthDataDTO)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new MyDisposableObserver<BaseMessage<List<HDHeartRateYearDO>>>(mContext,
              mView) {
            @Override public void doThing(BaseMessage<List<HDHeartRateYearDO>> value) {
              ArrayList<LineChartView.Data> result = new ArrayList<>();
              int i = 0;
              for (HDHeartRateYearDO entity : value.getResult()) {
                i++;
                // The heart rate is truncated to int for the chart, and the 1-based position gives
                // a two-digit label. The third entry is labelled 03 whatever month it holds, so
                // the labels depend on the server's order.
                result.add(new LineChartView.Data((int)entity.getHeartRate(),
                        String.format(Locale.getDefault(), "%02d", i),
                        entity));
              }
              LineChartHistoryVO vo = new LineChartHistoryVO(
                      PosTimeConverter.convert(timeUnit, pos).getStartDate(),
                      result);
              // Shows the detail for the last point before the chart is drawn, so the detail line
              // starts on the final entry of the loaded period.
              getDetailHeartRate(vo.getLastItemTag());
              mView.showHeartRateHistory(vo);
              mView.setTimePos(pos);
            }
          }));
    } else {
      HealthDataDTO healthDataDTO = new HealthDataDTO(ShareConfig.getPhone(mContext),
          ShareConfig.getToken(mContext), HealthCardType.HEART_RATE,
          PosTimeConverter.convert(timeUnit, pos).getStartDate(),
          PosTimeConverter.convert(timeUnit, pos).getEndDate());
      compositeDisposable.add(RetrofitManager.getInstance().mApiService.getHealthData(healthDataDTO)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
            @Override public void doThing(BaseMessage<List<HealthDataDO>> value) {
              // With no readings the chart still gets one zero point per day of the period, each
              // tagged with an HDHeartRateDO built from the day string, so getDetailHeartRate has
              // a tag for every day.
              if(value.getResult().isEmpty()) {
                ArrayList<LineChartView.Data> result = new ArrayList<>();
                //将时间段转换为Date型并按天分割
                List<String> days = PosTimeConverter.getA2BAllDateByDay(
                        PosTimeConverter.convert(timeUnit, pos).getOriStartDate(),
                        PosTimeConverter.convert(timeUnit, pos).getOriEndDate(),
                        mSimpleDateFormatShow3);
                for(String s: days) {
                  // Day strings come from mSimpleDateFormatShow3, so the first ten characters are
                  // yyyy-MM-dd; substring(5) with dashes turned into slashes gives an MM/dd label.
                  String apiDate = s.substring(0, 10);
                  result.add(new LineChartView.Data(
                          0f,
                          apiDate.substring(5).replace("-", "/"),
                          new HDHeartRateDO(s)
                  ));
                }
                LineChartHistoryVO vo = null;
                try {
                  // The title joins the start and end dates, reformatted as yyyy/MM/dd, with a
                  // dash. On a parse error the error is printed, vo stays null, and no detail is
                  // shown.
                  vo = new LineChartHistoryVO(
                          mSimpleDateFormatShow.format(
                                  mSimpleDateFormatShow3.parse(
                                          PosTimeConverter.convert(timeUnit, pos).getStartDate()))
                                  + "-"
                                  + mSimpleDateFormatShow.format(
                                  mSimpleDateFormatShow3.parse(
                                          PosTimeConverter.convert(timeUnit, pos).getEndDate())),
                          result);
                  getDetailHeartRate(vo.getLastItemTag());
                } catch (ParseException e) {
                  e.printStackTrace();
                }
                mView.showHeartRateHistory(vo);
                mView.setTimePos(pos);
                mView.showMsg("没有数据");
              }else {
                ArrayList<LineChartView.Data> result = new ArrayList<>();
                Gson gson = new Gson();
                //将时间段转换为Date型并按天分割
                List<String> days = PosTimeConverter.getA2BAllDateByDay(
                        PosTimeConverter.convert(timeUnit, pos).getOriStartDate(),
                        PosTimeConverter.convert(timeUnit, pos).getOriEndDate(),
                        mSimpleDateFormatShow3);
                //对比时间做组合
                int i = value.getResult().size() - 1;
                for(String s: days) {
                  String apiDate = s.substring(0, 10);
                  // A day and a server entry match only when their yyyy-MM-dd strings are equal,
                  // and once i drops below 0 every later day gets a zero point. Example: days d1,
                  // d2, d3 and result [d3, d1]: i=1 matches d1, d2 is compared with d3 at i=0 and
                  // gets zero, and d3 matches, leaving i at -1.
                  if(i >= 0 && apiDate.compareTo(value.getResult().get(i).getDay().trim()) == 0) {
                    // Only the first reading of a matched day is charted, and its heart-rate
                    // string is parsed to int for the point value.
                    HDHeartRateDO entity = gson.fromJson(value.getResult()
                            .get(i).getTimeList().get(0).getEquipmentData(), HDHeartRateDO.class);
                    result.add(new LineChartView.Data(
                            Integer.parseInt(entity.getHeartRate()),
                            apiDate.substring(5).replace("-", "/"),
                            entity));
                    i--;
                  }else {
                    // Missing day: a zero value tagged with a placeholder built from the full day
                    // string.
                    result.add(new LineChartView.Data(
                            0f,
                            apiDate.substring(5).replace("-", "/"),
                            new HDHeartRateDO(s)
                    ));
                  }
                }
                LineChartHistoryVO vo = null;
                try {
                  vo = new LineChartHistoryVO(
                          mSimpleDateFormatShow.format(
                                  mSimpleDateFormatShow3.parse(
                                          PosTimeConverter.convert(timeUnit, pos).getStartDate()))
                                  + "-"
                                  + mSimpleDateFormatShow.format(
                                  mSimpleDateFormatShow3.parse(
                                          PosTimeConverter.convert(timeUnit, pos).getEndDate())),
                          result);
                  getDetailHeartRate(vo.getLastItemTag());
                } catch (ParseException e) {
                  e.printStackTrace();
                }
                mView.showHeartRateHistory(vo);
                mView.setTimePos(pos);
              }
            }
          }));
    }
  }

  /**
   * Handles only the two entity types the history code uses as tags; any other tag is ignored and
   * the view is left unchanged.
   */
  @Override public void getDetailHeartRate(Object entity) {
    if (entity instanceof HDHeartRateDO) {
      HDHeartRateDO hdHeartRateDO = (HDHeartRateDO) entity;
      try {
        String resultDate = " 上午12:00";
        // A placeholder has no real reading time, so only its date is formatted and a fixed
        // morning 12:00 suffix is appended; a real reading shows both date and time.
        if(hdHeartRateDO.isEmpty()) {
          Date rDate = mSimpleDateFormatShow3.parse(hdHeartRateDO.getTime());
          resultDate = mSimpleDateFormatEmpty.format(rDate) + resultDate;
        }else {
          resultDate = mSimpleDateFormat.format(
                  mSimpleDateFormatShow3.parse(hdHeartRateDO.getTime()));
        }
        mView.showTodayHeartRate(resultDate, hdHeartRateDO.getHeartRate());
      } catch (ParseException e) {
        e.printStackTrace();
      }
    } else if (entity instanceof HDHeartRateYearDO) {
      HDHeartRateYearDO hdHeartRateYearDO = (HDHeartRateYearDO) entity;
      try {
        // A yearly entry shows its year and month and the heart rate truncated to int.
        mView.showTodayHeartRate(mSimpleDateFormatYear.format(
                mSimpleDateFormatShow3.parse(hdHeartRateYearDO.getTime())),
                String.valueOf((int)hdHeartRateYearDO.getHeartRate()));
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
  }
}
