/*
 * Loads step-count history for a week, month or year period and turns it into chart points plus a
 * summary card for the view. getStepCountHistory converts a non-positive period offset through
 * PosTimeConverter into request dates, calls the API on the io scheduler and handles the reply on
 * the Android main thread. The day branch expands the range into one point per day and fills days
 * without data with zero-step placeholders, while the year branch maps each returned entry
 * straight to a point. Both branches then pass the last point's tag to getStepCountTotal, show the
 * history and report the offset back to the view. onStart rebuilds three in-memory sample point
 * lists from fixed arrays.
 */
package com.renvoro.health.customer100.ui.health.presenter.sport;

import android.support.annotation.IntRange;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.contract.StepCountContract;
import com.renvoro.health.customer100.ui.health.dto.HealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataYearDTO;
import com.renvoro.health.customer100.ui.health.entity.HDStepCountDO;
import com.renvoro.health.customer100.ui.health.entity.HDStepCountYearDO;
import com.renvoro.health.customer100.ui.health.entity.HealthDataDO;
import com.renvoro.health.customer100.ui.health.presenter.LineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.renvoro.health.customer100.ui.health.utils.PosTimeConverter;
import com.renvoro.health.customer100.utils.FormatUtil;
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

public class StepCountPresenter extends StepCountContract.Presenter {

    private static Random sRandom = new Random();

    /**
     * Values and x-axis names are parallel arrays. onStart reads each name array at the position
     * of its value, so a name array shorter than its value array throws
     * ArrayIndexOutOfBoundsException.
     */
    private float[] dataArrWeek = {200.1F, 200.9F, 300.0F, -20.0F, 50.0F, -80.0F, 200.0F};
    private String[] dataArrNameWeek = {"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07"};

    private float[] dataArrWeek2 = {20.1F, 20.9F, 100.0F, -200.0F, 58.0F, -80.0F, 800.0F};
    private String[] dataArrNameWeek2 = {"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07"};

    private List<LineChartView.Data> datasWeek = new ArrayList<>();

    private float[] dataArrMouth = {200.1F, 200.9F, 300.0F, -20.0F, 50.0F, -80.0F, 200.0F,
                                    100.0F, 300.0F, 50, 200.0F, 150.0F, 160.0F, 100.0F, 300.0F, 50, 200.0F, 150.0F, 505.0F, 50, 200.0F, 100.0F, 150.0F, 150.0F,
                                    200.1F, 200.9F, 300.0F, -20.0F, 50.0F, -80.0F, 20.0F};
    private String[] dataArrNameMouth = {"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07",
            "08/08", "08/09", "08/10", "08/11", "08/12", "08/13", "08/14", "08/15", "08/16", "08/17", "08/18", "08/19", "08/20",
            "08/21", "08/22", "08/23", "08/24", "08/25", "08/26", "08/27", "08/28", "08/29", "08/30", "08/31"};

    private List<LineChartView.Data> datasMouth = new ArrayList<>();

    private float[] dataArrYear = {2000.1F, 2000.9F, 3000.0F, -200.0F, 500.0F, -810.0F, 2210.0F,
            1220.0F, 3220.0F, 5200, 2000.0F, 1502.0F};
    private String[] dataArrNameYear = {"1", "2", "3", "4", "5", "6",
            "7", "8", "9", "10", "11", "12"};

    private List<LineChartView.Data> datasYear = new ArrayList<>();

    /**
     * Output pattern for the range title, zero-padded, as in yyyy/MM/dd.
     */
    private SimpleDateFormat mSimpleDateFormatShow = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

    /**
     * Unpadded yyyy/M/d pattern used in the day summary label.
     */
    private SimpleDateFormat mSimpleDateFormatShow2 = new SimpleDateFormat("yyyy/M/d", Locale.getDefault());

    /**
     * Layout of the date strings from PosTimeConverter and of entity times; every parse in this
     * class uses it.
     */
    private SimpleDateFormat mSimpleDateFormatShow3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Clears each list before refilling it, so repeated starts do not duplicate points; the lists
     * end with 7, 31 and 12 points respectively.
     */
    @Override
    public void onStart() {
        super.onStart();
        datasWeek.clear();
        LineChartView.Data data;
        for (float i : dataArrWeek) {
            data = new LineChartView.Data(i);
            datasWeek.add(data);
        }
        // Names are set in a second pass by index; list order matches array order because points
        // were appended in sequence.
        int j = 0;
        for (LineChartView.Data data1 : datasWeek) {
            data1.setXName(dataArrNameWeek[j]);
            j++;
        }

        datasMouth.clear();
        for (float i : dataArrMouth) {
            data = new LineChartView.Data(i);
            datasMouth.add(data);
        }
        int k = 0;
        for (LineChartView.Data data1 : datasMouth) {
            data1.setXName(dataArrNameMouth[k]);
            k++;
        }

        datasYear.clear();
        for (float i : dataArrYear) {
            data = new LineChartView.Data(i);
            datasYear.add(data);
        }
        int h = 0;
        for (LineChartView.Data data1 : datasYear) {
            data1.setXName(dataArrNameYear[h]);
            h++;
        }

    }

    /**
     * pos is a period offset no greater than zero, as the annotation states. It is passed
     * unchanged to PosTimeConverter for every date and handed back to the view through setTimePos
     * once the reply has been shown.
     */
    @Override
    public void getStepCountHistory(TimeUnit timeUnit, @IntRange(from = Long.MIN_VALUE, to = 0) int pos) {
        if (TimeUnit.YEAR == timeUnit) {    // 年
            // For a year, only the period's start date goes into the request.
            HealthDataYearDTO healthDataDTO = new HealthDataYearDTO(ShareConfig.getPhone(mContext),
                    ShareConfig.getToken(mContext), PosTimeConverter.convert(timeUnit, pos).getStartDate(),
                    HealthCardType.SPORT);

            // Added to compositeDisposable so this request is held together with the presenter's
            // other subscriptions.
            compositeDisposable.add(RetrofitManager.getInstance().mApiService.getHealthDataStepCountYear(healthDataDTO)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new MyDisposableObserver<BaseMessage<List<HDStepCountYearDO>>>(mContext, mView) {
                        @Override
                        public void doThing(BaseMessage<List<HDStepCountYearDO>> value) {
                            ArrayList<LineChartView.Data> yearResult = new ArrayList<>();

                            int i = 0;
                            // Points keep the reply order. X names are 1-based positions, so the
                            // third entry is labelled "3". Each step number is truncated to int.
                            for (HDStepCountYearDO entity : value.getResult()) {
                                i++;
                                yearResult.add(new LineChartView.Data((int) entity.getStepNumber(), String.valueOf(i), entity));
                            }
                            LineChartHistoryVO yearVO = new LineChartHistoryVO(PosTimeConverter.convert(timeUnit, pos).getStartDate(), yearResult);

                            // The summary uses whatever getLastItemTag returns; getStepCountTotal
                            // ignores anything other than HDStepCountDO or HDStepCountYearDO.
                            getStepCountTotal(yearVO.getLastItemTag());

                            mView.showStepCountHistory(yearVO);
                            mView.setTimePos(pos);
                        }
                    }));
        } else {

            HealthDataDTO healthDataDTO = new HealthDataDTO(ShareConfig.getPhone(mContext),
                    ShareConfig.getToken(mContext), HealthCardType.SPORT
                    , PosTimeConverter.convert(timeUnit, pos).getStartDate(),
                    PosTimeConverter.convert(timeUnit, pos).getEndDate());
            compositeDisposable.add(RetrofitManager.getInstance().mApiService.getHealthData(healthDataDTO).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                        @Override
                        public void doThing(BaseMessage<List<HealthDataDO>> value) {
                            // An empty reply still produces a full chart: one zero-step point per
                            // day of the range, each tagged with a placeholder HDStepCountDO built
                            // from the day string, followed by a no-data message.
                            if (value.getResult().isEmpty()) {  // result 为空
                                ArrayList<LineChartView.Data> emptyResult = new ArrayList<>();
                                List<String> days;

                                days = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(timeUnit, pos).getOriStartDate(),
                                        PosTimeConverter.convert(timeUnit, pos).getOriEndDate(), mSimpleDateFormatShow3);


                                for (String s : days) {
                                    // Day strings follow mSimpleDateFormatShow3, so the first 10
                                    // characters are the yyyy-MM-dd part. substring(5) then keeps
                                    // MM-dd, and replacing the hyphen gives the MM/dd label.
                                    String apiDate = s.substring(0, 10);

                                    emptyResult.add(new LineChartView.Data(0.0F, apiDate.substring(5).replace("-", "/"),
                                            new HDStepCountDO(s)));
                                }

                                LineChartHistoryVO emptyVO = null;
                                try {
                                    // The title takes the start and end dates, reformats each from
                                    // yyyy-MM-dd HH:mm:ss to yyyy/MM/dd and joins them with a
                                    // hyphen. If either parse throws, the trace is printed, the
                                    // summary is skipped and the view receives a null VO.
                                    emptyVO = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getStartDate()))
                                            + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getEndDate())), emptyResult);

                                    getStepCountTotal(emptyVO.getLastItemTag());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                mView.showStepCountHistory(emptyVO);
                                mView.setTimePos(pos);
                                mView.showMsg("没有数据");

                            } else {
                                ArrayList<LineChartView.Data> result = new ArrayList<>();
                                Gson gson = new Gson();
                                List<String> days;

                                days = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(timeUnit, pos).getOriStartDate(),
                                        PosTimeConverter.convert(timeUnit, pos).getOriEndDate(), mSimpleDateFormatShow3);


                                // Days run forward while i runs backwards from the end of the
                                // reply, so entries are matched as if the reply were ordered
                                // newest first. i moves only on an exact day match, and the i >= 0
                                // test stops reads once every entry has been consumed.
                                int i = value.getResult().size() - 1;
                                for (String s : days) {
                                    String apiDate = s.substring(0, 10);

                                    if (i >= 0 && apiDate.compareTo (value.getResult().
                                            get(i).getDay().trim()) == 0) {
                                        // Only the first time-list entry of a day is read. Its
                                        // equipment data is a JSON string decoded into
                                        // HDStepCountDO, and the step number is then parsed as an
                                        // int; a non-numeric value throws NumberFormatException
                                        // inside this callback.
                                        HDStepCountDO entity = gson.fromJson ( value.getResult().get(i).getTimeList()
                                                .get(0).getEquipmentData(), HDStepCountDO.class);

                                        result.add(new LineChartView.Data(Integer.parseInt(entity.getStepNumber()),
                                                apiDate.substring(5).replace("-", "/"), entity));
                                        i--;
                                    } else {
                                        // A day with no matching entry at the current index is
                                        // plotted at zero, with a placeholder entity built from
                                        // that day's string.
                                        result.add(new LineChartView.Data(0.0F, apiDate.substring(5).replace("-", "/"),
                                                 new HDStepCountDO(s)));
                                    }
                                }

                                LineChartHistoryVO vo = null;
                                try {
                                    vo = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getStartDate()))
                                            + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getEndDate())), result);

                                    getStepCountTotal(vo.getLastItemTag());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                mView.showStepCountHistory(vo);
                                mView.setTimePos(pos);
                            }
                        }
                    }));
        }
    }

    /**
     * Builds the summary card for one chart point, taking either a day entity or a year entity;
     * any other type, including null, leaves the card unchanged.
     */
    @Override
    public void getStepCountTotal(Object entity) {
        if (entity instanceof HDStepCountDO) {
            HDStepCountDO hdStepCountDO = (HDStepCountDO) entity;
            try {
                // time is parsed with the API layout; the label shows it again in the unpadded
                // yyyy/M/d pattern.
                Date date = mSimpleDateFormatShow3.parse(hdStepCountDO.getTime());
                if (hdStepCountDO.isEmpty()) {
                    mView.showStepCountTotal(new StepCountTotalVO(mSimpleDateFormatShow2.format(date) + " 总步数",
                            "0步", "≈0公里", 0, 0, 0));
                } else {
                    // Each share is that part's count divided by the total steps: for example,
                    // walk 600 of 1000 steps gives 0.6. A zero total yields NaN or Infinity, which
                    // the next lines replace with 0. The shares must stay within 0 to 1 to pass
                    // StepCountTotalVO's checks.
                    float pW = Integer.valueOf(hdStepCountDO.getWalk()) /
                            Float.valueOf(hdStepCountDO.getStepNumber());
                    float pR = Integer.valueOf(hdStepCountDO.getRunning()) /
                            Float.valueOf(hdStepCountDO.getStepNumber());
                    float pA = Integer.valueOf(hdStepCountDO.getAscend()) /
                            Float.valueOf(hdStepCountDO.getStepNumber());
                    pW = Float.isNaN(pW) || Float.isInfinite(pW) ? 0 : pW;
                    pR = Float.isNaN(pR) || Float.isInfinite(pR) ? 0 : pR;
                    pA = Float.isNaN(pA) || Float.isInfinite(pA) ? 0 : pA;
                    // The step count is parsed again here for grouped number formatting; mileage
                    // is inserted as the entity delivers it.
                    mView.showStepCountTotal(new StepCountTotalVO(mSimpleDateFormatShow2.format(date) + " 总步数",
                            FormatUtil.formatNumberFormat(Integer.parseInt(hdStepCountDO.getStepNumber())) + "步",
                            "≈" + hdStepCountDO.getMileage() + "公里", pW, pR, pA));
                }
            } catch (ParseException | NumberFormatException e) {
                // A bad time or a non-numeric count only prints the trace, and no summary is
                // shown.
                e.printStackTrace();
            }
        }else if(entity instanceof HDStepCountYearDO){
            HDStepCountYearDO yearDO = (HDStepCountYearDO) entity;
            try {
                // The quotient is computed in the getters' own types and then cast to float. NaN
                // and Infinity are then replaced with 0, as in the day branch.
                float pW = (float) (yearDO.getWalk() / yearDO.getStepNumber());
                float pR = (float) (yearDO.getRunning() / yearDO.getStepNumber());
                float pA = (float) (yearDO.getAscend() / yearDO.getStepNumber());
                pW = Float.isNaN(pW) || Float.isInfinite(pW) ? 0 : pW;
                pR = Float.isNaN(pR) || Float.isInfinite(pR) ? 0 : pR;
                pA = Float.isNaN(pA) || Float.isInfinite(pA) ? 0 : pA;
                // The label uses the leading four characters of time. Mileage goes through
                // formatMoney, and the step count through the same number formatter as the day
                // branch.
                mView.showStepCountTotal(new StepCountTotalVO(yearDO.getTime().substring(0, 4) + " 总步数",
                        FormatUtil.formatNumberFormat(yearDO.getStepNumber()) + "步",
                        "≈" + FormatUtil.formatMoney(yearDO.getMileage()) + "公里", pW, pR, pA));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
