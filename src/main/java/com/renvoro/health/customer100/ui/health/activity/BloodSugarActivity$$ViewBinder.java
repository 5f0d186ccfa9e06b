/*
 * Connects BloodSugarActivity's annotated fields and click methods to the views found in a source.
 * bind looks up each id, casts the view to the field's type and assigns it, then wraps each click
 * method in a debounced listener. unbind clears the field references. The two meal labels are used
 * both as fields and as click targets, and every click method tells its views apart by id.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

/**
 * Binds the fields and click handlers of BloodSugarActivity by id; every id must exist in its layout.
 */
public class BloodSugarActivity$$ViewBinder<T extends BloodSugarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field or method name when the id is missing or the view
    // has another type.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_card_time, "field 'mTvCardTime'");
    target.mTvCardTime = finder.castView(view, R.id.tv_card_time, "field 'mTvCardTime'");
    view = finder.findRequiredView(source, R.id.lcv_blood_sugar, "field 'mLcvChart'");
    target.mLcvChart = finder.castView(view, R.id.lcv_blood_sugar, "field 'mLcvChart'");
    view = finder.findRequiredView(source, R.id.ttb_week_mouth_year, "field 'mTtbWeekMouthYear'");
    target.mTtbWeekMouthYear = finder.castView(view, R.id.ttb_week_mouth_year, "field 'mTtbWeekMouthYear'");
    // The before-meal and after-meal labels are bound as fields here, and they are looked up again
    // below to receive click listeners.
    view = finder.findRequiredView(source, R.id.tv_before_meal, "field 'mTvBeforeMeal'");
    target.mTvBeforeMeal = finder.castView(view, R.id.tv_before_meal, "field 'mTvBeforeMeal'");
    view = finder.findRequiredView(source, R.id.tv_after_meal, "field 'mTvAfterMeal'");
    target.mTvAfterMeal = finder.castView(view, R.id.tv_after_meal, "field 'mTvAfterMeal'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_blood_sugar, "field 'mTvBloodSugar'");
    target.mTvBloodSugar = finder.castView(view, R.id.tv_blood_sugar, "field 'mTvBloodSugar'");
    view = finder.findRequiredView(source, R.id.tv_blood_sugar_status, "field 'mTvBloodSugarStatus'");
    target.mTvBloodSugarStatus = finder.castView(view, R.id.tv_blood_sugar_status, "field 'mTvBloodSugarStatus'");
    view = finder.findRequiredView(source, R.id.v_proportion_left, "field 'mVProportionLeft'");
    // The proportion views are plain View fields, so no cast is needed.
    target.mVProportionLeft = view;
    view = finder.findRequiredView(source, R.id.v_proportion_right, "field 'mVProportionRight'");
    target.mVProportionRight = view;
    // Both arrows share onLeftRightDateClicked, which steps one period back or forward by the
    // clicked id.
    view = finder.findRequiredView(source, R.id.ll_click_left_arrow, "method 'onLeftRightDateClicked'");
    // All DebouncingOnClickListener instances share one enabled flag that is turned back on in the
    // next frame, so a second tap in the same frame is dropped even on another view.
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
    // Record, measure and delete all route to onOperationClicked.
    view = finder.findRequiredView(source, R.id.ll_click_record, "method 'onOperationClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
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
    // Both meal labels call onMealTimeClicked, which compares the clicked id with the before-meal
    // id to choose the series.
    view = finder.findRequiredView(source, R.id.tv_before_meal, "method 'onMealTimeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMealTimeClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_after_meal, "method 'onMealTimeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMealTimeClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven fields are cleared; the listeners set in bind stay on their views.
    target.mTitleBar = null;
    target.mTvCardTime = null;
    target.mLcvChart = null;
    target.mTtbWeekMouthYear = null;
    target.mTvBeforeMeal = null;
    target.mTvAfterMeal = null;
    target.mTvDate = null;
    target.mTvBloodSugar = null;
    target.mTvBloodSugarStatus = null;
    target.mVProportionLeft = null;
    target.mVProportionRight = null;
  }
}
