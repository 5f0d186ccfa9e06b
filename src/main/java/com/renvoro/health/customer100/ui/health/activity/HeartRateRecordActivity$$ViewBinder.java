/*
 * Binds the heart-rate record screen's views and clicks onto the activity by resource id. bind
 * looks up five views and stores them in the target's fields. It then gives three click areas
 * listeners that call the target's handlers. Both date and time areas go to onDateTimeClicked,
 * which tells them apart by view id. unbind only sets the five fields back to null.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.view.RulerView;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

// Generated code from Butter Knife. Do not modify!
public class HeartRateRecordActivity$$ViewBinder<T extends com.renvoro.health.customer100.ui.health.activity.HeartRateRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, so a renamed id fails at
    // bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_am_pm_time, "field 'mTvAmPmTime'");
    target.mTvAmPmTime = finder.castView(view, R.id.tv_am_pm_time, "field 'mTvAmPmTime'");
    view = finder.findRequiredView(source, R.id.tv_heart_rate, "field 'mTvHeartRate'");
    target.mTvHeartRate = finder.castView(view, R.id.tv_heart_rate, "field 'mTvHeartRate'");
    view = finder.findRequiredView(source, R.id.rlv_ruler_view, "field 'mRlvRulerView'");
    target.mRlvRulerView = finder.castView(view, R.id.rlv_ruler_view, "field 'mRlvRulerView'");
    view = finder.findRequiredView(source, R.id.ll_click_date, "method 'onDateTimeClicked'");
    // DebouncingOnClickListener drops a second click that comes before the first one is handled,
    // so one tap opens at most one dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDateTimeClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_click_am_pm_time, "method 'onDateTimeClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDateTimeClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The view is not passed on, because onConfirmClicked takes no arguments.
          target.onConfirmClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvDate = null;
    target.mTvAmPmTime = null;
    target.mTvHeartRate = null;
    target.mRlvRulerView = null;
  }
}
