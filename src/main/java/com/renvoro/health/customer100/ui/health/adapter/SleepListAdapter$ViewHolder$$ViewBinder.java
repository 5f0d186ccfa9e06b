/*
 * Connects the six widget fields of a sleep row holder to views of that row. bind looks up each id
 * with findRequiredView and casts the result to the field's type. unbind sets every field back to
 * null, so the holder stops keeping the views.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class SleepListAdapter$ViewHolder$$ViewBinder<T extends SleepListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of the wrong type, makes the Finder fail with an error naming the
    // quoted field, so the row layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_deep_sleep_time, "field 'mTvDeepSleepTime'");
    target.mTvDeepSleepTime = finder.castView(view, R.id.tv_deep_sleep_time, "field 'mTvDeepSleepTime'");
    view = finder.findRequiredView(source, R.id.tv_shallow_sleep_time, "field 'mTvShallowSleepTime'");
    target.mTvShallowSleepTime = finder.castView(view, R.id.tv_shallow_sleep_time, "field 'mTvShallowSleepTime'");
    view = finder.findRequiredView(source, R.id.tv_wide_awake_times, "field 'mTvWideAwakeTimes'");
    target.mTvWideAwakeTimes = finder.castView(view, R.id.tv_wide_awake_times, "field 'mTvWideAwakeTimes'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.cb_check_box, "field 'mCbCheckBox'");
    target.mCbCheckBox = finder.castView(view, R.id.cb_check_box, "field 'mCbCheckBox'");
  }

  @Override
  public void unbind(T target) {
    // Only the holder's fields are cleared; the views themselves are left as they are.
    target.mTvDate = null;
    target.mTvDeepSleepTime = null;
    target.mTvShallowSleepTime = null;
    target.mTvWideAwakeTimes = null;
    target.mLlContent = null;
    target.mCbCheckBox = null;
  }
}
