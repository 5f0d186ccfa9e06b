/*
 * Holds one day's body-fat readings: a date string and the list of items shown under it, each with
 * a time, a body-fat string and a checked flag. Items are Checkable so the adapters can set and
 * read selection on them directly, and each carries the index given to its constructor through
 * HealthBaseVO.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.widget.Checkable;

import com.renvoro.health.customer100.ui.health.vo.HealthBaseVO;

import java.util.List;

public class BodyFatListVO {
    private String mDate;
    private List<BodyFatListItemVO> mList;

    /**
     * Keeps the given list itself, so items changed through an adapter are the ones seen here.
     */
    public BodyFatListVO(String Date, List<BodyFatListItemVO> list) {
        mDate = Date;
        mList = list;
    }

    public String getDate() {
        return mDate;
    }

    public List<BodyFatListItemVO> getList() {
        return mList;
    }

    public static class BodyFatListItemVO extends HealthBaseVO<Integer> implements Checkable {
        private String mTime;
        private String mBodyFat;
        /**
         * Starts unchecked; only setChecked and toggle change it.
         */
        private boolean mIsChecked = false;

        public BodyFatListItemVO(String time, String bodyFat, int dataIndex) {
            super(dataIndex);
            mTime = time;
            mBodyFat = bodyFat;
            this.mIsChecked = false;
        }

        public String getTime() {
            return mTime;
        }

        public String getBodyFat() {
            return mBodyFat;
        }

        @Override
        public String toString() {
            return "BodyFatListItemVO{" +
                    "mTime='" + mTime + '\'' +
                    ", mBodyFat='" + mBodyFat + '\'' +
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
