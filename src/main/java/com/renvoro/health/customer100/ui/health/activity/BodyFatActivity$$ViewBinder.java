/*
 * Connects the body-fat screen's fields and click handlers to views found by id in the inflated
 * layout. bind looks up each required view in source, casts it to the field's type and stores it
 * on target, then installs debouncing click listeners that pass the clicked view to the activity's
 * handlers. unbind clears the view fields again, so the target must be bound before those fields
 * are read.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class BodyFatActivity$$ViewBinder<T extends com.renvoro.health.customer100.ui.health.activity.BodyFatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. ButterKnife's findRequiredView throws, using the quoted
    // description, if an id is absent from source.
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_card_time, "field 'mTvCardTime'");
    target.mTvCardTime = finder.castView(view, R.id.tv_card_time, "field 'mTvCardTime'");
    view = finder.findRequiredView(source, R.id.lcv_body_fat, "field 'mLcvBodyFat'");
    target.mLcvBodyFat = finder.castView(view, R.id.lcv_body_fat, "field 'mLcvBodyFat'");
    view = finder.findRequiredView(source, R.id.ttb_week_mouth_year, "field 'mTtbWeekMouthYear'");
    target.mTtbWeekMouthYear = finder.castView(view, R.id.ttb_week_mouth_year, "field 'mTtbWeekMouthYear'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_body_fat, "field 'mTvBodyFat'");
    target.mTvBodyFat = finder.castView(view, R.id.tv_body_fat, "field 'mTvBodyFat'");
    view = finder.findRequiredView(source, R.id.tv_body_weight_status, "field 'mTvBodyWeightStatus'");
    target.mTvBodyWeightStatus = finder.castView(view, R.id.tv_body_weight_status, "field 'mTvBodyWeightStatus'");
    view = finder.findRequiredView(source, R.id.v_proportion_left, "field 'mVProportionLeft'");
    // The two proportion bars are stored as plain View, so no cast is needed.
    target.mVProportionLeft = view;
    view = finder.findRequiredView(source, R.id.v_proportion_right, "field 'mVProportionRight'");
    target.mVProportionRight = view;
    view = finder.findRequiredView(source, R.id.ll_click_left_arrow, "method 'onLeftRightSelectClicked'");
    // Both arrows share one handler, which tells them apart by view id. The debouncing listener
    // drops a second click that arrives right after the first.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLeftRightSelectClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_right_arrow, "method 'onLeftRightSelectClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLeftRightSelectClicked(p0);
      }
    });
    // The record, measure and delete views all route to onOperationClicked, which switches on the
    // view id.
    view = finder.findRequiredView(source, R.id.ll_click_record, "method 'onOperationClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onOperationClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_measure, "method 'onOperationClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onOperationClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_delete, "method 'onOperationClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onOperationClicked(p0);
      }
    });
  }

  /**
   * Only the view fields are set to null. The click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvCardTime = null;
    target.mLcvBodyFat = null;
    target.mTtbWeekMouthYear = null;
    target.mTvDate = null;
    target.mTvBodyFat = null;
    target.mTvBodyWeightStatus = null;
    target.mVProportionLeft = null;
    target.mVProportionRight = null;
  }
}
