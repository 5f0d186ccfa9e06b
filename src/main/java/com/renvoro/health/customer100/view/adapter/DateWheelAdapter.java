/*
 * Wheel adapter for one date component: the constructors fill mShowData with labels suffixed 年, 月
 * or 日 and fill mData with the matching numbers, which are years 1900 to 2100, months 1 to 12 and
 * days 1 to 31. The day list is always built to 31, and getItemsCount trims what the wheel shows,
 * using mMouthOfDay normally or mMouthOfDayInt in current-date-end mode. The Calendar-based
 * setDaySize works out that trimmed count from a selected month, and getPosByDate and getDateByPos
 * map values to wheel indexes and back.
 */
package com.renvoro.health.customer100.view.adapter;

import android.content.Context;
import android.support.annotation.IntRange;

import com.renvoro.health.customer100.utils.google.guava.Preconditions;
import com.renvoro.health.customer100.view.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelAdapter extends AbstractWheelTextAdapter {
    public enum TimeUnit {
        YEAR, MOUTH, DAY
    }

    public enum MouthOfDay {
        D28(28), D29(29), D30(30), D31(31);

        private int mDay;

        public int getDay() {
            return mDay;
        }

        MouthOfDay(int day) {
            mDay = day;
        }

        /**
         * Maps a length from 28 to 31 to its constant; any other value is rejected by the argument
         * check instead of returning the null default.
         */
        public static MouthOfDay getInstance(@IntRange(from = 28, to = 31) int day) {
            MouthOfDay result = null;
            switch (day) {
                case 28:
                    result = D28;
                    break;
                case 29:
                    result = D29;
                    break;
                case 30:
                    result = D30;
                    break;
                case 31:
                    result = D31;
                    break;
                default:
                    Preconditions.checkArgument(false, "day must be 28 or 29 or 30 or 31!");
                    break;
            }
            return result;
        }
    }

    /**
     * Inclusive year range; the current-date-end constructor lowers mEndYear to the current year
     * before the list is built.
     */
    private int mStartYear = 1900;
    private int mEndYear = 2100;
    private List<String> mShowData = new ArrayList<>();
    private List<Integer> mData = new ArrayList<>();
    private TimeUnit mTimeUnit;
    /**
     * Visible day counts: mMouthOfDay applies in the default mode and mMouthOfDayInt when
     * mCurrentDateEnd is true; both start at 31.
     */
    private MouthOfDay mMouthOfDay = MouthOfDay.D31;
    private int mMouthOfDayInt = MouthOfDay.D31.getDay();
    private boolean mCurrentDateEnd = false;

    public DateWheelAdapter(Context context, int itemResource, int itemtextResource, TimeUnit timeUnit) {
        super(context, itemResource, itemtextResource);
        mTimeUnit = timeUnit;
        switch (timeUnit) {
            case YEAR:
                for (int i = mStartYear; i <= mEndYear; i++) {
                    mShowData.add(i + "年");
                    mData.add(i);
                }
                break;
            case MOUTH:
                for (int i = 1; i <= 12; i++) {
                    mShowData.add(i + "月");
                    mData.add(i);
                }
                break;
            case DAY:
                for (int i = 1; i <= 31; i++) {
                    mShowData.add(i + "日");
                    mData.add(i);
                }
                break;
        }
    }

    /**
     * currentDateEnd为true时，年份和月份截止到当前日期
     *
     * @param context
     * @param itemResource
     * @param itemtextResource
     * @param timeUnit
     * @param currentDateEnd
     */
    public DateWheelAdapter(Context context, int itemResource, int itemtextResource, TimeUnit timeUnit, boolean currentDateEnd) {
        super(context, itemResource, itemtextResource);
        int endMouth = 12;
        mCurrentDateEnd = currentDateEnd;
        // The cutoff at today affects only the YEAR and MOUTH lists; days are still built to 31
        // and trimmed later through setDaySize.
        if (currentDateEnd) {
            mEndYear = Calendar.getInstance().get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so adding 1 gives the month number; in May the month
            // wheel lists 1 to 5.
            endMouth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        }
        mTimeUnit = timeUnit;
        switch (timeUnit) {
            case YEAR:
                for (int i = mStartYear; i <= mEndYear; i++) {
                    mShowData.add(i + "年");
                    mData.add(i);
                }
                break;
            case MOUTH:
                for (int i = 1; i <= endMouth; i++) {
                    mShowData.add(i + "月");
                    mData.add(i);
                }
                break;
            case DAY:
                for (int i = 1; i <= 31; i++) {
                    mShowData.add(i + "日");
                    mData.add(i);
                }
                break;
        }

    }


    /**
     * Set date size
     *
     * @param day
     */
    public void setDaySize(MouthOfDay day) {
        // The enum setter is accepted only on a DAY wheel, because getItemsCount reads mMouthOfDay
        // only for that unit.
        Preconditions.checkArgument(mTimeUnit == TimeUnit.DAY, "If use setDaySize(), TimeUnit must be TimeUnit.DAY!");
        mMouthOfDay = day;
    }


    /**
     * 设置DAY的显示条数，在currentDateEnd为true时生效
     *
     * @param daySize
     */
    public void setDaySize(int daySize) {
        mMouthOfDayInt = daySize;
    }

    /**
     * Sets the day count for the month of the given date: up to today in the current month of the
     * current year, else the month's full length.
     */
    public void setDaySize(Calendar selected) {
        Calendar now = Calendar.getInstance();
        // If today is the 14th and the selected date is in this month and year, the count is 14;
        // for February of a non-leap year it is 28. The value goes through the int setter, so it
        // changes the wheel only in current-date-end mode.
        setDaySize(now.get(Calendar.YEAR) == selected.get(Calendar.YEAR) && now.get(Calendar.MONTH) == selected.get(Calendar.MONTH)
                ? now.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public int getMouthOfDayInt() {
        return mMouthOfDayInt;
    }

    public TimeUnit getTimeUnit() {
        return mTimeUnit;
    }

    public MouthOfDay getMouthOfDay() {
        return mMouthOfDay;
    }

    public boolean isCurrentDateEnd() {
        return mCurrentDateEnd;
    }

    /**
     * Get position by date
     *
     * @param date
     * @return
     */
    public int getPosByDate(int date) {
        // For months and days the index is the value minus one, so day 15 is index 14; years are
        // offset from mStartYear, so 2000 is index 100, and a year outside the range throws.
        int result = date - 1;
        Preconditions.checkArgument(date > 0, "date is small than 0 or equal 0, that is not allow!");
        if (mTimeUnit == TimeUnit.YEAR) {
            if (date >= mStartYear && date <= mEndYear) {
                result = date - mStartYear;
            } else {
                throw new IllegalArgumentException("If TimeUnit is YEAR, default value 1900 - 2100 {@link #mStartYear,#mEndYear}; current value : " + date);
            }
        }
        return result;
    }

    /**
     * Get date by pos
     *
     * @param pos
     * @return
     */
    public int getDateByPos(int pos) {
        // Reads the stored number, so for in-range values it reverses getPosByDate.
        return mData.get(pos);
    }


    @Override
    public int getItemsCount() {
        int count = mShowData.size();
        // Only the DAY wheel is trimmed; the YEAR and MOUTH wheels show their whole list.
        if (mTimeUnit == TimeUnit.DAY) {
            if (mCurrentDateEnd) {
                count = getMouthOfDayInt();
            } else {
                count = mMouthOfDay.mDay;
            }
        }
        return count;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return mShowData.get(index);
    }

    public String getItemString(int index) {
        return mShowData.get(index);
    }
}
