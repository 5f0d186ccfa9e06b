/*
 * Wheel adapter that builds two parallel lists for one time unit: the display labels in mShowData
 * and the integer each label stands for in mData. AM_PM gives the two Chinese morning and
 * afternoon labels mapped to AM and PM, HOUR_OF_DAY gives zero-padded 00 to 11, and SEC gives 00
 * to 59. The wheel reads getItemsCount and getItemText, while callers convert between a time and a
 * wheel index with getPosByTime and getTimeByPos, which rely on each index equalling its value.
 */
package com.renvoro.health.customer100.view.adapter;

import android.content.Context;

import com.renvoro.health.customer100.utils.google.guava.Preconditions;
import com.renvoro.health.customer100.view.wheel.adapters.AbstractWheelTextAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AmPmTimeWheelAdapter extends AbstractWheelTextAdapter {
    public enum TimeUnit {
        AM_PM, HOUR_OF_DAY, SEC
    }

    public static int AM = 0;
    public static int PM = AM + 1;
    /**
     * Two-digit pattern pads single digits, so 5 is shown as "05".
     */
    private static DecimalFormat sDecimalFormat = new DecimalFormat("00");

    private List<String> mShowData = new ArrayList<>();
    private List<Integer> mData = new ArrayList<>();
    private TimeUnit mTimeUnit;

    /**
     * Used as the item count only when mCurrentDateEnd is true; otherwise getItemsCount ignores
     * this default of 2.
     */
    private int mShowSize = 2;
    private boolean mCurrentDateEnd = false;

    public AmPmTimeWheelAdapter(Context context, int itemResource, int itemtextResource, TimeUnit timeUnit) {
        super(context, itemResource, itemtextResource);
        mTimeUnit = timeUnit;
        switch (timeUnit) {
            case AM_PM:
                mShowData.add("上午");
                mShowData.add("下午");
                mData.add(AM);
                mData.add(PM);
                break;
            case HOUR_OF_DAY:
                for (int i = 0; i <= 11; i++) {
                    mShowData.add(sDecimalFormat.format(i));
                    mData.add(i);
                }
                break;
            case SEC:
                for (int i = 0; i < 60; i++) {
                    mShowData.add(sDecimalFormat.format(i));
                    mData.add(i);
                }
                break;
        }
    }

    /**
     * 状态当前时间的AM_PM时间轴
     *
     * @param context
     * @param itemResource
     * @param itemtextResource
     * @param timeUnit
     * @param currentDateEnd
     */
    public AmPmTimeWheelAdapter(Context context, int itemResource, int itemtextResource, TimeUnit timeUnit, boolean currentDateEnd) {
        super(context, itemResource, itemtextResource);
        mCurrentDateEnd = currentDateEnd;
        mTimeUnit = timeUnit;
        switch (timeUnit) {
            case AM_PM:
                mShowData.add("上午");
                mShowData.add("下午");
                mData.add(AM);
                mData.add(PM);
                break;
            case HOUR_OF_DAY:
                for (int i = 0; i <= 11; i++) {
                    mShowData.add(sDecimalFormat.format(i));
                    mData.add(i);
                }
                break;
            case SEC:
                for (int i = 0; i < 60; i++) {
                    mShowData.add(sDecimalFormat.format(i));
                    mData.add(i);
                }
                break;
        }
        // In current-date-end mode the wheel starts by showing every item, for example 12 for
        // HOUR_OF_DAY, and setShowSize can later shorten it.
        if (currentDateEnd) {
            mShowSize = mData.size();
        }
    }

    /**
     * 设置显示条数
     *
     * @param showSize
     */
    public void setShowSize(int showSize) {
        mShowSize = showSize;
    }

    /**
     * 获取总共显示的条数
     *
     * @return
     */
    public int getShowSize() {
        return mShowSize;
    }


    /**
     * 获取是否结束
     *
     * @return
     */
    public boolean isCurrentDateEnd() {
        return mCurrentDateEnd;
    }

    /**
     * 获取时间单位
     *
     * @return
     */
    public TimeUnit getTimeUnit() {
        return mTimeUnit;
    }

    /**
     * 根据时间获取轴的下标
     *
     * @param time
     * @return
     */
    public int getPosByTime(int time) {
        // Index equals value for every unit because each list starts at 0 and counts up by one, so
        // PM (1) sits at index 1 and hour 7 at index 7; no upper bound is checked here.
        Preconditions.checkArgument(time >= 0, "Must be time >= 0");
        return time;
    }

    /**
     * 根据下标获取选中的时间
     *
     * @param Pos
     * @return
     */
    public int getTimeByPos(int Pos) {
        // Throws IndexOutOfBoundsException when Pos is outside the list built by the constructor.
        return mData.get(Pos);
    }

    @Override
    public int getItemsCount() {
        // When mCurrentDateEnd is set, mShowSize replaces the list length, so any items past it
        // stay hidden.
        int count = mShowData.size();
        if (mCurrentDateEnd)
            count = getShowSize();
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
