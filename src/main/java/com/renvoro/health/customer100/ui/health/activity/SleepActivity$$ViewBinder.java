/*
 * Connects a SleepActivity to the views of its inflated layout. bind finds each id in the source
 * and casts the title bar, toggle, chart and text views into their fields. The three proportion
 * bars are stored as plain View. It also attaches debounced click listeners that send the two date
 * arrows to onLeftRightDateClicked and the measure and delete rows to onOperationClicked. unbind
 * sets all of those fields back to null.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

/**
 * Binds the fields and click handlers of SleepActivity by id; every id must exist in its layout.
 */
public class SleepActivity$$ViewBinder<T extends SleepActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is missing from the source. The quoted string
    // only labels the member in that error.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    // castView converts to the field's declared type, so a layout view of the wrong class fails
    // here instead of at first use.
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_card_time, "field 'mTvCardTime'");
    target.mTvCardTime = finder.castView(view, R.id.tv_card_time, "field 'mTvCardTime'");
    view = finder.findRequiredView(source, R.id.lcv_sleep, "field 'mLcvChart'");
    target.mLcvChart = finder.castView(view, R.id.lcv_sleep, "field 'mLcvChart'");
    view = finder.findRequiredView(source, R.id.ttb_week_mouth_year, "field 'mTtbWeekMouthYear'");
    target.mTtbWeekMouthYear = finder.castView(view, R.id.ttb_week_mouth_year, "field 'mTtbWeekMouthYear'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    // Total, deep and light sleep each have separate hour and minute text views, bound one after
    // another.
    view = finder.findRequiredView(source, R.id.tv_total_hour, "field 'mTvTotalHour'");
    target.mTvTotalHour = finder.castView(view, R.id.tv_total_hour, "field 'mTvTotalHour'");
    view = finder.findRequiredView(source, R.id.tv_total_minute, "field 'mTvTotalMinute'");
    target.mTvTotalMinute = finder.castView(view, R.id.tv_total_minute, "field 'mTvTotalMinute'");
    view = finder.findRequiredView(source, R.id.tv_deep_hour, "field 'mTvDeepHour'");
    target.mTvDeepHour = finder.castView(view, R.id.tv_deep_hour, "field 'mTvDeepHour'");
    view = finder.findRequiredView(source, R.id.tv_deep_minute, "field 'mTvDeepMinute'");
    target.mTvDeepMinute = finder.castView(view, R.id.tv_deep_minute, "field 'mTvDeepMinute'");
    view = finder.findRequiredView(source, R.id.tv_light_hour, "field 'mTvLightHour'");
    target.mTvLightHour = finder.castView(view, R.id.tv_light_hour, "field 'mTvLightHour'");
    view = finder.findRequiredView(source, R.id.tv_light_minute, "field 'mTvLightMinute'");
    target.mTvLightMinute = finder.castView(view, R.id.tv_light_minute, "field 'mTvLightMinute'");
    view = finder.findRequiredView(source, R.id.tv_awake_times, "field 'mTvAwakeTimes'");
    target.mTvAwakeTimes = finder.castView(view, R.id.tv_awake_times, "field 'mTvAwakeTimes'");
    // The proportion bars are plain View fields, so they are assigned without a cast.
    // SleepActivity only changes their LinearLayout weights.
    view = finder.findRequiredView(source, R.id.v_proportion_deep, "field 'mVProportionDeep'");
    target.mVProportionDeep = view;
    view = finder.findRequiredView(source, R.id.v_proportion_light, "field 'mVProportionLight'");
    target.mVProportionLight = view;
    view = finder.findRequiredView(source, R.id.v_proportion_other, "field 'mVProportionOther'");
    target.mVProportionOther = view;
    view = finder.findRequiredView(source, R.id.ll_click_left_arrow, "method 'onLeftRightDateClicked'");
    // The debouncing listener drops clicks that arrive right after one it passed on, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftRightDateClicked(p0);
      }
    });
    // The right arrow uses the same handler as the left, which checks the view id.
    view = finder.findRequiredView(source, R.id.ll_click_right_arrow, "method 'onLeftRightDateClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftRightDateClicked(p0);
      }
    });
    // Unlike the heart rate binder, there is no record row here. Only measure and delete go to
    // onOperationClicked.
    view = finder.findRequiredView(source, R.id.ll_click_measure, "method 'onOperationClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_delete, "method 'onOperationClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
  }

  /**
   * All fifteen view fields are set to null; the click listeners attached in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvCardTime = null;
    target.mLcvChart = null;
    target.mTtbWeekMouthYear = null;
    target.mTvDate = null;
    target.mTvTotalHour = null;
    target.mTvTotalMinute = null;
    target.mTvDeepHour = null;
    target.mTvDeepMinute = null;
    target.mTvLightHour = null;
    target.mTvLightMinute = null;
    target.mTvAwakeTimes = null;
    target.mVProportionDeep = null;
    target.mVProportionLight = null;
    target.mVProportionOther = null;
  }
}
