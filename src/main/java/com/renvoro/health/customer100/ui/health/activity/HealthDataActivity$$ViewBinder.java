/*
 * Connects HealthDataActivity's fields and click handling to its layout through ButterKnife. bind
 * looks up each required view in source, casts it to the field's type and stores it on target. It
 * then attaches a click listener to seven row views, and every listener forwards to
 * target.onViewClicked. unbind clears the fifteen view fields that bind set, so it belongs after
 * bind on the same target. It does not remove the listeners from the row views.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * T is bounded by HealthDataActivity so bind and unbind can write its package-private view fields
 * directly, which is why this class sits in the same package.
 */
public class HealthDataActivity$$ViewBinder<T extends com.renvoro.health.customer100.ui.health.activity.HealthDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup; each lookup replaces it before the value is cast
    // or given a listener.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure message, so a layout missing any of these ids stops binding at that
    // id.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    // castView converts the view to the field's declared type, here SimpleTitleBar; the same
    // find-then-cast pair repeats below for each TextView, a value view followed by its date view.
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_step_count, "field 'mTvStepCount'");
    target.mTvStepCount = finder.castView(view, R.id.tv_step_count, "field 'mTvStepCount'");
    view = finder.findRequiredView(source, R.id.tv_date_step_count, "field 'mTvDateStepCount'");
    target.mTvDateStepCount = finder.castView(view, R.id.tv_date_step_count, "field 'mTvDateStepCount'");
    view = finder.findRequiredView(source, R.id.tv_heart_rate, "field 'mTvHeartRate'");
    target.mTvHeartRate = finder.castView(view, R.id.tv_heart_rate, "field 'mTvHeartRate'");
    view = finder.findRequiredView(source, R.id.tv_date_heart_rate, "field 'mTvDateHeartRate'");
    target.mTvDateHeartRate = finder.castView(view, R.id.tv_date_heart_rate, "field 'mTvDateHeartRate'");
    view = finder.findRequiredView(source, R.id.tv_body_weight, "field 'mTvBodyWeight'");
    target.mTvBodyWeight = finder.castView(view, R.id.tv_body_weight, "field 'mTvBodyWeight'");
    view = finder.findRequiredView(source, R.id.tv_date_body_weight, "field 'mTvDateBodyWeight'");
    target.mTvDateBodyWeight = finder.castView(view, R.id.tv_date_body_weight, "field 'mTvDateBodyWeight'");
    view = finder.findRequiredView(source, R.id.tv_blood_lipids, "field 'mTvBloodLipids'");
    target.mTvBloodLipids = finder.castView(view, R.id.tv_blood_lipids, "field 'mTvBloodLipids'");
    view = finder.findRequiredView(source, R.id.tv_date_blood_lipids, "field 'mTvDateBloodLipids'");
    target.mTvDateBloodLipids = finder.castView(view, R.id.tv_date_blood_lipids, "field 'mTvDateBloodLipids'");
    view = finder.findRequiredView(source, R.id.tv_sleep, "field 'mTvSleep'");
    target.mTvSleep = finder.castView(view, R.id.tv_sleep, "field 'mTvSleep'");
    view = finder.findRequiredView(source, R.id.tv_date_sleep, "field 'mTvDateSleep'");
    target.mTvDateSleep = finder.castView(view, R.id.tv_date_sleep, "field 'mTvDateSleep'");
    view = finder.findRequiredView(source, R.id.tv_blood_pressure, "field 'mTvBloodPressure'");
    target.mTvBloodPressure = finder.castView(view, R.id.tv_blood_pressure, "field 'mTvBloodPressure'");
    view = finder.findRequiredView(source, R.id.tv_date_blood_pressure, "field 'mTvDateBloodPressure'");
    target.mTvDateBloodPressure = finder.castView(view, R.id.tv_date_blood_pressure, "field 'mTvDateBloodPressure'");
    view = finder.findRequiredView(source, R.id.tv_blood_sugar, "field 'mTvBloodSugar'");
    target.mTvBloodSugar = finder.castView(view, R.id.tv_blood_sugar, "field 'mTvBloodSugar'");
    view = finder.findRequiredView(source, R.id.tv_date_blood_sugar, "field 'mTvDateBloodSugar'");
    target.mTvDateBloodSugar = finder.castView(view, R.id.tv_date_blood_sugar, "field 'mTvDateBloodSugar'");
    // The seven ll_click rows only get listeners and are never stored as fields, so the
    // description text names the method rather than a field.
    view = finder.findRequiredView(source, R.id.ll_click_step_count, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed on unchanged, so onViewClicked can tell the rows apart by
          // id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_click_heart_rate, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Each row gets its own listener instance, but all seven end in the same method.
    view = finder.findRequiredView(source, R.id.ll_click_body_weight, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_click_body_fat, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_click_sleep, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_click_blood_pressure, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_click_blood_sugar, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls exactly the fifteen fields that bind assigned, dropping the view references; the row
   * views keep their listeners, which still point at target.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvStepCount = null;
    target.mTvDateStepCount = null;
    target.mTvHeartRate = null;
    target.mTvDateHeartRate = null;
    target.mTvBodyWeight = null;
    target.mTvDateBodyWeight = null;
    target.mTvBloodLipids = null;
    target.mTvDateBloodLipids = null;
    target.mTvSleep = null;
    target.mTvDateSleep = null;
    target.mTvBloodPressure = null;
    target.mTvDateBloodPressure = null;
    target.mTvBloodSugar = null;
    target.mTvDateBloodSugar = null;
  }
}
