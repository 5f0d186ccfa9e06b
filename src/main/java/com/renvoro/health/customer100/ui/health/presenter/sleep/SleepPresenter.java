/*
 * Feeds the sleep history chart and the summary panel for a selected day, week-style range, month
 * or year. getSleepHistory turns a TimeUnit and a non-positive pos into a date range through
 * PosTimeConverter, fetches that range, and builds one LineChartView.Data per day (or per month
 * for YEAR), filling days without data with zero-valued HDSleepDO placeholders. Each chart point
 * keeps its source object as a tag; after a chart is built the last point's tag goes to
 * getCurrentSleepTime, which splits its minute totals into hours, minutes and deep/light shares
 * for showTotalSleepTime. onStart separately fills three local lists with random sample points.
 */
package com.renvoro.health.customer100.ui.health.presenter.sleep;

import android.support.annotation.IntRange;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.contract.SleepContract;
import com.renvoro.health.customer100.ui.health.dto.HealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataYearDTO;
import com.renvoro.health.customer100.ui.health.entity.HDSleepDO;
import com.renvoro.health.customer100.ui.health.entity.HDSleepYearDO;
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

public class SleepPresenter extends SleepContract.Presenter {

    /**
     * Static, so a single generator is shared by all instances.
     */
    private static Random sRandom = new Random();


    /**
     * For onStart only the number of entries matters; each point gets a random value and its label
     * from the matching name array.
     */
    private float[] dataArrWeek = new float[]{200.1f, 200.9f, 300.0f, -20.0f, 50.0f, -80.0f, 200};
    private String[] dataArrNameWeek = new String[]{"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07"};

    private float[] dataArrWeek2 = new float[]{20.1f, 20.9f, 100.0f, -200.0f, 58.0f, -80.0f, 800};
    private String[] dataArrNameWeek2 = new String[]{"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07"};

    /**
     * Rebuilt by onStart; each entry pairs a random value with a label.
     */
    private List<LineChartView.Data> datasWeek = new ArrayList<>();

    private float[] dataArrMouth = new float[]{200.1f, 200.9f, 300.0f, -20.0f, 50.0f, -80.0f, 200, 100, 300, 50, 200, 150, 160, 100, 300, 50, 200, 150, 505, 50, 200, 100, 150, 150, 200.1f, 200.9f, 300.0f, -20.0f, 50.0f, -80.0f, 20};
    private String[] dataArrNameMouth = new String[]{"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07", "08/08", "08/09", "08/10", "08/11", "08/12", "08/13", "08/14", "08/15", "08/16", "08/17", "08/18", "08/19", "08/20", "08/21", "08/22", "08/23", "08/24", "08/25", "08/26", "08/27", "08/28", "08/29", "08/30", "08/31"};
    private List<LineChartView.Data> datasMouth = new ArrayList<>();

    private float[] dataArrYear = new float[]{2000.1f, 2000.9f, 3000.0f, -200.0f, 500.0f, -810.0f, 2210, 1220, 3220, 5200, 2000, 1502};
    private String[] dataArrNameYear = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    private List<LineChartView.Data> datasYear = new ArrayList<>();


    /**
     * Chart title pattern; the server's date strings are read with mSimpleDateFormatShow3 and
     * rewritten with this one.
     */
    private SimpleDateFormat mSimpleDateFormatShow = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private SimpleDateFormat mSimpleDateFormatShow2 = new SimpleDateFormat("yyyy/M/d", Locale.getDefault());
    /**
     * Pattern of the date strings exchanged with PosTimeConverter and the API, used for parsing
     * throughout.
     */
    private SimpleDateFormat mSimpleDateFormatShow3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy/M/d", Locale.CHINA);
    /**
     * Year-month header pattern used when the summary shows a HDSleepYearDO.
     */
    private SimpleDateFormat mSimpleDateFormatYear = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
    private SimpleDateFormat mSimpleDateFormatEmpty = new SimpleDateFormat("yyyy/M/d", Locale.CHINA);

    @Override
    public void onStart() {
        super.onStart();

        //init week
        datasWeek.clear();
        // One point per value, each a random number from 0 to 86399, the count of seconds in a
        // day.
        for (float f : dataArrWeek) {
            LineChartView.Data data = new LineChartView.Data(sRandom.nextInt(60 * 60 * 24));
            datasWeek.add(data);
        }
        // Labels are assigned in insertion order, so the name array must be at least as long as
        // the value array.
        int i = 0;
        for (LineChartView.Data value : datasWeek) {
            value.setXName(dataArrNameWeek[i]);
            i++;
        }

        //init mouth
        datasMouth.clear();
        for (float f : dataArrMouth) {
            LineChartView.Data data = new LineChartView.Data(sRandom.nextInt(60 * 60 * 24));
            datasMouth.add(data);
        }
        int j = 0;
        for (LineChartView.Data value : datasMouth) {
            value.setXName(dataArrNameMouth[j]);
            j++;
        }

        //init year
        datasYear.clear();
        for (float f : dataArrYear) {
            LineChartView.Data data = new LineChartView.Data(sRandom.nextInt(60 * 60 * 24));
            datasYear.add(data);
        }
        int k = 0;
        for (LineChartView.Data value : datasYear) {
            value.setXName(dataArrNameYear[k]);
            k++;
        }
    }

    @Override
    public void getSleepHistory(TimeUnit timeUnit, @IntRange(from = Long.MIN_VALUE, to = 0) int pos) {
        // YEAR uses a separate endpoint that takes only the start date and returns one entry per
        // month.
        if (TimeUnit.YEAR == timeUnit) {
            HealthDataYearDTO yearDto = new HealthDataYearDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext)
                    , PosTimeConverter.convert(timeUnit, pos).getStartDate(), HealthCardType.SLEEP);
            compositeDisposable.add(RetrofitManager.getInstance().mApiService
                    .getHealthDataSleepYear(yearDto)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new MyDisposableObserver<BaseMessage<List<HDSleepYearDO>>>(mContext, mView) {
                        @Override
                        public void doThing(BaseMessage<List<HDSleepYearDO>> listBaseMessage) {
                            ArrayList<LineChartView.Data> yearResult = new ArrayList<>();
                            int i = 0;
                            for (HDSleepYearDO entity : listBaseMessage.getResult()) {
                                // Months are numbered by response order, so the first entry is
                                // labelled "1"; the label assumes the server returns them in
                                // calendar order.
                                i++;
                                // The year entity itself is the tag, which is why
                                // getCurrentSleepTime also accepts HDSleepYearDO.
                                yearResult.add(new LineChartView.Data((float) entity.getTotalSleep(), String.valueOf(i), entity));
                            }

                            // The year chart is titled with the raw start date string, unlike the
                            // other units.
                            LineChartHistoryVO yearVo = new LineChartHistoryVO(PosTimeConverter.convert(timeUnit, pos).getStartDate(), yearResult);
                            // Shows the summary for the last point so the panel matches the newest
                            // month as soon as the chart appears.
                            getCurrentSleepTime(yearVo.getLastItemTag());
                            mView.showSleepHistory(yearVo);
                            mView.setTimePos(pos);
                        }
                    }));
        } else {
            // Other units send both the start and end date of the range computed from pos.
            HealthDataDTO dto = new HealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext)
                    , HealthCardType.SLEEP
                    , PosTimeConverter.convert(timeUnit, pos).getStartDate()
                    , PosTimeConverter.convert(timeUnit, pos).getEndDate());

            compositeDisposable.add(RetrofitManager.getInstance().mApiService
                    .getHealthData(dto)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                        @Override
                        public void doThing(BaseMessage<List<HealthDataDO>> listBaseMessage) {

                            // With no records the chart still gets one zero point per day of the
                            // range, plus a message.
                            if (listBaseMessage.getResult().isEmpty()) {
                                //配置空数据
                                ArrayList<LineChartView.Data> emptyResult = new ArrayList<>();
                                // Days are listed between the original start and end dates as
                                // yyyy-MM-dd HH:mm:ss strings.
                                List<String> days = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(timeUnit, pos).getOriStartDate()
                                        , PosTimeConverter.convert(timeUnit, pos).getOriEndDate(), mSimpleDateFormatShow3);
                                for (String s : days) {
                                    String apiDate = s.substring(0, 10);
                                    // The first ten characters are yyyy-MM-dd; substring(5) leaves
                                    // MM-dd and the dash becomes a slash, giving an MM/dd label.
                                    emptyResult.add(new LineChartView.Data(0.0f, apiDate.substring(5).replace("-", "/"), new HDSleepDO(s)));
                                }
                                LineChartHistoryVO emptyVo = null;
                                try {
                                    // The title is the start and end reformatted to yyyy/MM/dd and
                                    // joined with "-".
                                    emptyVo = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getStartDate()))
                                            + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getEndDate())),
                                            emptyResult);
                                    getCurrentSleepTime(emptyVo.getLastItemTag());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                //发布
                                mView.showSleepHistory(emptyVo);
                                mView.setTimePos(pos);

                                // The chart and position are published before the message, so the
                                // view already shows the empty range.
                                mView.showMsg("没有数据");
                                return;
                            }

                            ArrayList<LineChartView.Data> result = new ArrayList<>();
                            Gson gson = new Gson();

                            List<String> days = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(timeUnit, pos).getOriStartDate()
                                    , PosTimeConverter.convert(timeUnit, pos).getOriEndDate(), mSimpleDateFormatShow3);
                            // results come newest first, so walk them from the end
                            int i = listBaseMessage.getResult().size() - 1;
                            // The walk needs the days in the same oldest-first order as the
                            // reversed results; a result day that matches no listed day halts
                            // later matches, so results must fall inside the range.
                            for (String s : days) {
                                String apiDate = s.substring(0, 10);
                                // Example: results [day3, day1] over days day1, day2, day3: i
                                // starts at 1 and matches day1, day2 gets a zero point, day3
                                // matches index 0, and i ends at -1.
                                if (i >= 0 && apiDate.compareTo(listBaseMessage.getResult().get(i).getDay().trim()) == 0) {
                                    // Only the first time-list entry of a day is charted; its
                                    // equipmentData JSON holds the figures.
                                    HDSleepDO hdSleepDO = gson.fromJson(listBaseMessage.getResult().get(i).getTimeList().get(0).getEquipmentData(), HDSleepDO.class);
                                    result.add(new LineChartView.Data(Float.parseFloat(hdSleepDO.getTotalSleep()), apiDate.substring(5).replace("-", "/"), hdSleepDO));
                                    i--;
                                } else {
                                    // A day with no record gets a zero point whose placeholder
                                    // carries the day string, so the summary can still show its
                                    // date.
                                    result.add(new LineChartView.Data(0.0f, apiDate.substring(5).replace("-", "/"), new HDSleepDO(s)));
                                }
                            }

                            LineChartHistoryVO vo = null;
                            try {
                                vo = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getStartDate()))
                                        + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getEndDate())),
                                        result);
                                // As in the empty case, the summary follows the last day of the
                                // range.
                                getCurrentSleepTime(vo.getLastItemTag());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            //发布
                            mView.showSleepHistory(vo);
                            mView.setTimePos(pos);
                        }
                    }));
        }
    }

    @Override
    public void getCurrentSleepTime(Object entity) {
        // Accepts any tag; objects that are neither sleep type are ignored.
        if (entity instanceof HDSleepDO) {
            HDSleepDO hdSleepDO = (HDSleepDO) entity;
            try {
                String resultDate = " 总睡眠";
                // Placeholder days get the date plus the fixed suffix. Real days get the date
                // in yyyy/M/d form plus the same suffix.
                if (hdSleepDO.isEmpty()) {
                    Date rDate = mSimpleDateFormatShow3.parse(hdSleepDO.getTime());
                    resultDate = mSimpleDateFormatEmpty.format(rDate) + resultDate;
                } else {
                    resultDate = mSimpleDateFormat.format(mSimpleDateFormatShow3.parse(hdSleepDO.getTime())) + resultDate;
                }
                // Minutes become whole hours plus a remainder: "455.5" gives 7 hours and 35.5
                // minutes, shown as 7 and 35 after the int casts below.
                float totalHour = ((int) (Float.parseFloat(hdSleepDO.getTotalSleep()) / 60.0f));
                float totalMin = (Float.parseFloat(hdSleepDO.getTotalSleep()) - totalHour * 60.0f);

                float deepHour = ((int) (Float.parseFloat(hdSleepDO.getDeepSleep()) / 60.0f));
                float deepMin = (Float.parseFloat(hdSleepDO.getDeepSleep()) - deepHour * 60.0f);

                float shallowHour = ((int) (Float.parseFloat(hdSleepDO.getLightSleep()) / 60.0f));
                float shallowMin = (Float.parseFloat(hdSleepDO.getLightSleep()) - shallowHour * 60.0f);

                // Hours times 60 plus minutes restores the original minutes, so this is deep over
                // total: 120 deep of 480 total gives 0.25.
                float dP = (deepHour * 60.0f + deepMin) / (totalHour * 60.0f + totalMin);
                float sP = (shallowHour * 60.0f + shallowMin) / (totalHour * 60.0f + totalMin);

                // A zero total yields NaN or infinity; both are shown as 0.
                if (Float.isNaN(dP) || Float.isInfinite(dP)) {
                    dP = 0.0f;
                }
                if (Float.isNaN(sP) || Float.isInfinite(sP)) {
                    sP = 0.0f;
                }

                mView.showTotalSleepTime(resultDate
                        , String.valueOf((int) totalHour), String.valueOf((int) totalMin)
                        , String.valueOf((int) deepHour), String.valueOf((int) deepMin), dP
                        , String.valueOf((int) shallowHour), String.valueOf((int) shallowMin), sP
                        , hdSleepDO.getSober());
            } catch (ParseException | NumberFormatException e) {
                // A bad date or number skips showTotalSleepTime, leaving the panel as it was.
                e.printStackTrace();
            }
        } else if (entity instanceof HDSleepYearDO) {

            // Year entries expose numeric minute totals, so no string parsing is needed; the split
            // and ratios match the daily branch.
            HDSleepYearDO hdSleepYearDO = (HDSleepYearDO) entity;
            try {
                float totalHour = ((int) (hdSleepYearDO.getTotalSleep() / 60.0));
                float totalMin = (float) (hdSleepYearDO.getTotalSleep() - totalHour * 60.0f);

                float deepHour = ((int) (hdSleepYearDO.getDeepSleep() / 60.0));
                float deepMin = (float) (hdSleepYearDO.getDeepSleep() - deepHour * 60.0f);

                float shallowHour = ((int) (hdSleepYearDO.getLightSleep() / 60.0));
                float shallowMin = (float) (hdSleepYearDO.getLightSleep() - shallowHour * 60.0f);

                float dP = (deepHour * 60.0f + deepMin) / (totalHour * 60.0f + totalMin);
                float sP = (shallowHour * 60.0f + shallowMin) / (totalHour * 60.0f + totalMin);

                if (Float.isNaN(dP) || Float.isInfinite(dP)) {
                    dP = 0.0f;
                }
                if (Float.isNaN(sP) || Float.isInfinite(sP)) {
                    sP = 0.0f;
                }

                // The header names the month in the year-month pattern, and the numeric wake count
                // is converted to a string for the view.
                mView.showTotalSleepTime(mSimpleDateFormatYear.format(mSimpleDateFormatShow3.parse(hdSleepYearDO.getTime())) + " 总睡眠"
                        , String.valueOf((int) totalHour), String.valueOf((int) totalMin)
                        , String.valueOf((int) deepHour), String.valueOf((int) deepMin), dP
                        , String.valueOf((int) shallowHour), String.valueOf((int) shallowMin), sP
                        , String.valueOf(hdSleepYearDO.getSober()));
            } catch (ParseException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

}
