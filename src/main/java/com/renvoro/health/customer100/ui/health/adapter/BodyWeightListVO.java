/*
 * Holds one day's weight readings: a date string and the list of items under it, each with a time,
 * a weight string and a checked flag. Items are Checkable so the adapters can set and read
 * selection on them, and each keeps the index given to its constructor through HealthBaseVO, which
 * getChecked later returns through getOriData().
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.widget.Checkable;

import com.renvoro.health.customer100.ui.health.vo.HealthBaseVO;

import java.util.List;

public class BodyWeightListVO {
    private String mDate;
    private List<BodyWeightListItemVO> mList;

    /**
     * Keeps the given list itself, so the items the inner adapter marks are the same ones returned
     * by getList.
     */
    public BodyWeightListVO(String Date, List<BodyWeightListItemVO> list) {
        mDate = Date;
        mList = list;
    }

    public String getDate() {
        return mDate;
    }

    public List<BodyWeightListItemVO> getList() {
        return mList;
    }

    public static class BodyWeightListItemVO extends HealthBaseVO<Integer> implements Checkable {
        private String mTime;
        private String mBodyWeight;
        /**
         * Starts unchecked; only setChecked and toggle change it.
         */
        private boolean mIsChecked = false;

        public BodyWeightListItemVO(String time, String bodyWeight, int dataIndex) {
            super(dataIndex);
            mTime = time;
            mBodyWeight = bodyWeight;
            this.mIsChecked = false;
        }

        public String getTime() {
            return mTime;
        }

        public String getBodyWeight() {
            return mBodyWeight;
        }

        @Override
        public String toString() {
            return "BodyWeightListItemVO{" +
                    "mTime='" + mTime + '\'' +
                    ", mBodyWeight='" + mBodyWeight + '\'' +
                    ", mIsChecked=" + mIsChecked +
                    '}';
        }

        @Override
        public void setChecked(boolean checked) {
            mIsChecked = checked;
        }

        @Override
        public boolean isChecked() {
            return mIsChecked;
        }

        @Override
        public void toggle() {
            mIsChecked = !mIsChecked;
        }
    }
}
