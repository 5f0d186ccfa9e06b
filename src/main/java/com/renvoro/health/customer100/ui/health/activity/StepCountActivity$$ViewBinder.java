/*
 * Connects StepCountActivity's bound fields to their views and sends four clickable areas to its
 * two click handlers. bind looks up each id in source through finder, casts the view to the
 * field's type and stores it on target. The two arrow areas go to onLeftRightDateClicked and the
 * measure and delete areas go to onOperationClicked, each through a debouncing listener. unbind
 * clears the ten view fields once the activity no longer needs them.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

/**
 * Binds the fields and click handlers of StepCountActivity by id; every id must exist in its layout.
 */
public class StepCountActivity$$ViewBinder<T extends StepCountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id, and the quoted text names the field or method in
    // that failure.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    // castView returns the view as the field's declared type, such as LineChartView for mLcvChart.
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_card_time, "field 'mTvCardTime'");
    target.mTvCardTime = finder.castView(view, R.id.tv_card_time, "field 'mTvCardTime'");
    view = finder.findRequiredView(source, R.id.lcv_step_count, "field 'mLcvChart'");
    target.mLcvChart = finder.castView(view, R.id.lcv_step_count, "field 'mLcvChart'");
    view = finder.findRequiredView(source, R.id.ttb_week_mouth_year, "field 'mTtbWeekMouthYear'");
    target.mTtbWeekMouthYear = finder.castView(view, R.id.ttb_week_mouth_year, "field 'mTtbWeekMouthYear'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_step_count, "field 'mTvStepCount'");
    target.mTvStepCount = finder.castView(view, R.id.tv_step_count, "field 'mTvStepCount'");
    view = finder.findRequiredView(source, R.id.tv_about_equal_km, "field 'mTvAboutEqualKm'");
    target.mTvAboutEqualKm = finder.castView(view, R.id.tv_about_equal_km, "field 'mTvAboutEqualKm'");
    view = finder.findRequiredView(source, R.id.tv_walking_proportion, "field 'mTvWalkingProportion'");
    target.mTvWalkingProportion = finder.castView(view, R.id.tv_walking_proportion, "field 'mTvWalkingProportion'");
    view = finder.findRequiredView(source, R.id.tv_running_proportion, "field 'mTvRunningProportion'");
    target.mTvRunningProportion = finder.castView(view, R.id.tv_running_proportion, "field 'mTvRunningProportion'");
    view = finder.findRequiredView(source, R.id.tv_climbing_proportion, "field 'mTvClimbingProportion'");
    target.mTvClimbingProportion = finder.castView(view, R.id.tv_climbing_proportion, "field 'mTvClimbingProportion'");
    // Both arrow areas share one handler, and onLeftRightDateClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_click_left_arrow, "method 'onLeftRightDateClicked'");
    // The debouncing listener drops a repeated tap that arrives before the first one has been
    // handled, so one tap asks for only one period.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftRightDateClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_right_arrow, "method 'onLeftRightDateClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftRightDateClicked(p0);
      }
    });
    // Measure and delete also share one handler, and onOperationClicked switches on the id.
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
   * Only the fields are cleared; the click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvCardTime = null;
    target.mLcvChart = null;
    target.mTtbWeekMouthYear = null;
    target.mTvDate = null;
    target.mTvStepCount = null;
    target.mTvAboutEqualKm = null;
    target.mTvWalkingProportion = null;
    target.mTvRunningProportion = null;
    target.mTvClimbingProportion = null;
  }
}
