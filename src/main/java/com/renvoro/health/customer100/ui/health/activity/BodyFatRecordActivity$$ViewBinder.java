/*
 * Connects BodyFatRecordActivity's bound fields and click handler to the views of its layout. bind
 * looks up each required view by id inside source through the Finder and casts it into the
 * matching field. It then hooks the date row, the time row and the confirm button to the single
 * onViewClicked method, which tells them apart by view id. unbind only nulls the five view fields;
 * the click listeners stay attached to their views.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.view.RulerView;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class BodyFatRecordActivity$$ViewBinder<T extends BodyFatRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field or method description in its message when the
    // id is missing from source, and castView does the same when the view has another type.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.<SimpleTitleBar>castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.<TextView>castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_am_pm_time, "field 'mTvAmPmTime'");
    target.mTvAmPmTime = finder.<TextView>castView(view, R.id.tv_am_pm_time, "field 'mTvAmPmTime'");
    view = finder.findRequiredView(source, R.id.tv_body_fat, "field 'mTvBodyFat'");
    target.mTvBodyFat = finder.<TextView>castView(view, R.id.tv_body_fat, "field 'mTvBodyFat'");
    view = finder.findRequiredView(source, R.id.rlv_ruler_view, "field 'mRlvRulerView'");
    target.mRlvRulerView = finder.<RulerView>castView(view, R.id.rlv_ruler_view, "field 'mRlvRulerView'");
    view = finder.findRequiredView(source, R.id.ll_click_date, "method 'onViewClicked'");
    // ButterKnife's debouncing listener filters rapid repeated clicks before doClick forwards the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_am_pm_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the view references so the target no longer holds its views; it has no effect on the
   * listeners set in bind.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvDate = null;
    target.mTvAmPmTime = null;
    target.mTvBodyFat = null;
    target.mRlvRulerView = null;
  }
}
