/*
 * Connects the activity's annotated view fields and click handlers to the inflated layout. bind
 * looks up each id on the given source through the finder, casts the view to the field's type and
 * stores it on the target, then wires the three clickable views to the activity's handlers. unbind
 * later nulls the stored view fields. bind must run after the layout exists, since every lookup
 * here is required.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.view.View;

import com.renvoro.health.customer100.R;

public class BodyWeightRecordActivity$$ViewBinder<T extends com.renvoro.health.customer100.ui.health.activity.BodyWeightRecordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_am_pm_time, "field 'mTvAmPmTime'");
    target.mTvAmPmTime = finder.castView(view, R.id.tv_am_pm_time, "field 'mTvAmPmTime'");
    view = finder.findRequiredView(source, R.id.tv_body_weight, "field 'mTvBodyWeight'");
    target.mTvBodyWeight = finder.castView(view, R.id.tv_body_weight, "field 'mTvBodyWeight'");
    view = finder.findRequiredView(source, R.id.rlv_ruler_view, "field 'mRlvRulerView'");
    target.mRlvRulerView = finder.castView(view, R.id.rlv_ruler_view, "field 'mRlvRulerView'");
    // The date row and the AM/PM-time row share one handler, which tells them apart by the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.ll_click_date, "method 'onDateSelectClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onDateSelectClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_click_am_pm_time, "method 'onDateSelectClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onDateSelectClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClicked'");
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // the previous one, which keeps a fast double tap from sending the record twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onConfirmClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing the view fields releases the activity's references to them; click listeners set in
    // bind are left on their views.
    target.mTitleBar = null;
    target.mTvDate = null;
    target.mTvAmPmTime = null;
    target.mTvBodyWeight = null;
    target.mRlvRulerView = null;
  }
}
