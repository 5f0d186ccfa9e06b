/*
 * Connects the blood-pressure record screen to its layout. bind looks up seven required views and
 * assigns them to the activity's fields, then attaches click handlers. Two row containers share
 * onDateClicked, and the confirm button calls onConfirmClicked. unbind clears the view fields
 * again.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.view.RulerView;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class BloodPressureRecordActivity$$ViewBinder<T extends BloodPressureRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so every id listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_am_pm_time, "field 'mTvAmPmTime'");
    target.mTvAmPmTime = finder.castView(view, R.id.tv_am_pm_time, "field 'mTvAmPmTime'");
    view = finder.findRequiredView(source, R.id.tv_high_blood_pressure, "field 'mTvHighBloodPressure'");
    target.mTvHighBloodPressure = finder.castView(view, R.id.tv_high_blood_pressure, "field 'mTvHighBloodPressure'");
    view = finder.findRequiredView(source, R.id.tv_low_blood_pressure, "field 'mTvLowBloodPressure'");
    target.mTvLowBloodPressure = finder.castView(view, R.id.tv_low_blood_pressure, "field 'mTvLowBloodPressure'");
    view = finder.findRequiredView(source, R.id.rlv_high_ruler_view, "field 'mRlvHighRulerView'");
    target.mRlvHighRulerView = finder.castView(view, R.id.rlv_high_ruler_view, "field 'mRlvHighRulerView'");
    view = finder.findRequiredView(source, R.id.rlv_low_ruler_view, "field 'mRlvLowRulerView'");
    target.mRlvLowRulerView = finder.castView(view, R.id.rlv_low_ruler_view, "field 'mRlvLowRulerView'");
    // Both the date row and the time row forward to the same onDateClicked, which tells them apart
    // by switching on the clicked view's id.
    view = finder.findRequiredView(source, R.id.ll_click_date, "method 'onDateClicked'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDateClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_am_pm_time, "method 'onDateClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDateClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onConfirmClicked takes no argument, so the clicked view is not passed on.
        target.onConfirmClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the view fields are nulled here; the click listeners set in bind stay attached to their
    // views.
    target.mTitleBar = null;
    target.mTvDate = null;
    target.mTvAmPmTime = null;
    target.mTvHighBloodPressure = null;
    target.mTvLowBloodPressure = null;
    target.mRlvHighRulerView = null;
    target.mRlvLowRulerView = null;
  }
}
