/*
 * Turns an offset counted in weeks, months or years back from now into a start and end date range,
 * and lists every day between two dates as formatted strings. Both methods reuse the static
 * calendar fields and set them at the start of each call: convert sets sCalendar to now, and
 * getA2BAllDateByDay sets both calendars from its arguments. ConvertResult carries each range both
 * as formatted text and as Date objects.
 */
package com.renvoro.health.customer100.ui.health.utils;

import android.support.annotation.IntRange;

import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.cn.alrelio.common.commonutils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PosTimeConverter {
    public static final String TAG = "PosTimeConverter";

    /**
     * Shared by both methods and reset at the start of each, so no value carries over between
     * calls.
     */
    private static Calendar sCalendar = Calendar.getInstance();
    /**
     * Holds only the end date b in getA2BAllDateByDay.
     */
    private static Calendar sCalendar2 = Calendar.getInstance();
    /**
     * Full timestamp format used for the WEEK and MOUTH results.
     */
    private static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Year-only format, so a YEAR result's start and end strings are both just the year.
     */
    private static SimpleDateFormat mSimpleDateFormatYear = new SimpleDateFormat("yyyy", Locale.getDefault());

    /**
     * @param pos 相对于当前时间的偏移量单位数
     */
    public static ConvertResult convert(TimeUnit timeUnit, @IntRange(from = Long.MIN_VALUE, to = 0) int pos) {
        // Every case offsets from the current moment.
        sCalendar.setTime(new Date());
        switch (timeUnit) {
            case WEEK:
                // WEEK is a rolling seven-day window ending today, not a calendar week. If today
                // is the 20th, pos 0 gives the 14th 00:00:00.000 to the 20th 23:59:59.999, and pos
                // -1 gives the 7th to the 13th.
                Date mOriEndDate = sCalendar.getTime();
                sCalendar.add(Calendar.DATE, -6);  //当天的前6天
                sCalendar.set(Calendar.HOUR_OF_DAY, 00);
                sCalendar.set(Calendar.MINUTE, 00);
                sCalendar.set(Calendar.SECOND, 00);
                sCalendar.set(Calendar.MILLISECOND, 00);
                Date mOriBeginDate = sCalendar.getTime();
                // Restores the saved current time, because the add of -6 days moved the calendar.
                sCalendar.setTime(mOriEndDate);
                sCalendar.set(Calendar.HOUR_OF_DAY, 23);
                sCalendar.set(Calendar.MINUTE, 59);
                sCalendar.set(Calendar.SECOND, 59);
                sCalendar.set(Calendar.MILLISECOND, 999);
                mOriEndDate = sCalendar.getTime();


                // Each bound is shifted separately after both are fixed, so the window keeps its
                // seven days.
                sCalendar.setTime(mOriBeginDate);
                sCalendar.add(Calendar.WEEK_OF_YEAR, pos);
                mOriBeginDate = sCalendar.getTime();

                sCalendar.setTime(mOriEndDate);
                sCalendar.add(Calendar.WEEK_OF_YEAR, pos);
                mOriEndDate = sCalendar.getTime();

                return new ConvertResult(mSimpleDateFormat.format(mOriBeginDate), mOriBeginDate, mSimpleDateFormat.format(mOriEndDate), mOriEndDate);
            case MOUTH:
                // The month is added before the day is set to 1. On 31 March with pos -1, the add
                // clamps to the last day of February, and then day 1 gives 1 February.
                sCalendar.add(Calendar.MONTH, pos);
                sCalendar.set(Calendar.DAY_OF_MONTH, 1);
                sCalendar.set(Calendar.HOUR_OF_DAY, 00);
                sCalendar.set(Calendar.MINUTE, 00);
                sCalendar.set(Calendar.SECOND, 00);
                sCalendar.set(Calendar.MILLISECOND, 00);
                mOriBeginDate = sCalendar.getTime();
                // getActualMaximum gives the month's last day, for example 30 for April or 28 or
                // 29 for February.
                sCalendar.set(Calendar.DAY_OF_MONTH, sCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                sCalendar.set(Calendar.HOUR_OF_DAY, 23);
                sCalendar.set(Calendar.MINUTE, 59);
                sCalendar.set(Calendar.SECOND, 59);
                sCalendar.set(Calendar.MILLISECOND, 999);
                mOriEndDate = sCalendar.getTime();

                return new ConvertResult(mSimpleDateFormat.format(mOriBeginDate), mOriBeginDate, mSimpleDateFormat.format(mOriEndDate), mOriEndDate);
            case YEAR:
                // The current time is moved by pos years without truncating it, so start and end
                // are the same instant; pos -2 gives the year two before the current one.
                sCalendar.add(Calendar.YEAR, pos);
                mOriBeginDate = sCalendar.getTime();
                return new ConvertResult(mSimpleDateFormatYear.format(mOriBeginDate), mOriBeginDate, mSimpleDateFormatYear.format(mOriBeginDate), mOriBeginDate);
            default:
                break;
        }

        // Reached only through the default branch, so callers must handle null.
        return null;
    }

    /**
     * 获取日期a 到 日期b 之间的所有日期(包含非当月的日期)
     */
    public static List<String> getA2BAllDateByDay(Date a, Date b, SimpleDateFormat simpleDateFormat) {
        List<String> result = new ArrayList<>();
        // The before check is strict, so equal dates give an empty list.
        if (a.before(b)) {
            //初始化日历
            sCalendar.setTime(a);
            sCalendar2.setTime(b);
            // Only year, month and day are compared, so both end days are included. For a on the
            // 1st at 18:00 and b on the 3rd at 08:00, three strings result, each with a's time of
            // day. The loop ends because stepping one day at a time from a reaches b's day.
            for (; ; ) {
                //获取a日期的年份
                int yearA = sCalendar.get(Calendar.YEAR);
                //获取a日期的月份
                int monthA = sCalendar.get(Calendar.MONTH);
                //获取a日期的天
                int dayA = sCalendar.get(Calendar.DAY_OF_MONTH);
                //获取b日期的年份
                int yearB = sCalendar2.get(Calendar.YEAR);
                //获取b日期的月份
                int monthB = sCalendar2.get(Calendar.MONTH);
                //获取b日期的天
                int dayB = sCalendar2.get(Calendar.DAY_OF_MONTH);
                //获取a日期的每天
                result.add(simpleDateFormat.format(sCalendar.getTime()));
                //判断年月日是否相同
                if (yearA == yearB && monthA == monthB && dayA == dayB) {
                    //相同就返回
                    break;
                }
                //天数+1
                sCalendar.add(Calendar.DATE, 1);
            }
        } else {
            // Logs the dates, and the empty list is returned.
            LogUtils.loge("Date a(" + a + ") is not before Date b(" + b + ")");
        }
        return result;
    }

    public static class ConvertResult {
        private String mStartDate;
        private String mEndDate;
        private Date mOriStartDate;
        private Date mOriEndDate;

        /**
         * The arguments alternate string and Date for the start, then string and Date for the end.
         */
        public ConvertResult(String startDate, Date oriStartDate, String endDate, Date oriEndDate) {
            this.mStartDate = startDate;
            this.mOriStartDate = oriStartDate;
            this.mEndDate = endDate;
            this.mOriEndDate = oriEndDate;
        }

        public String getStartDate() {
            return mStartDate;
        }

        public Date getOriStartDate() {
            return mOriStartDate;
        }

        public String getEndDate() {
            return mEndDate;
        }

        public Date getOriEndDate() {
            return mOriEndDate;
        }

        @Override
        public String toString() {
            // Shows only the formatted strings, not the Date objects.
            return "ConvertResult{" +
                    "mStartDate='" + mStartDate + '\'' +
                    ", mEndDate='" + mEndDate + '\'' +
                    '}';
        }
    }
}
