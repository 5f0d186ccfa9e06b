/*
 * Binds the views of BloodPressureListActivity by id into its fields, and sends clicks on the four
 * action rows to its onOperationClicked method. bind must run before the activity touches any of
 * these fields. unbind later sets all seven to null, while the click listeners stay on the views.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BloodPressureListActivity$$ViewBinder<T extends com.renvoro.health.customer100.ui.health.activity.BloodPressureListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id. The quoted text names the
    // field in the error that is raised.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
    target.mRvList = finder.castView(view, R.id.rv_list, "field 'mRvList'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    // The description names both the field and the handler, because this one view is stored in the
    // field and also given the click listener below.
    view = finder.findRequiredView(source, R.id.ll_click_record, "field 'mLlClickRecord' and method 'onOperationClicked'");
    target.mLlClickRecord = finder.castView(view, R.id.ll_click_record, "field 'mLlClickRecord'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onOperationClicked twice. Each of the four action rows gets its own listener, and all four
    // call the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_measure, "field 'mLlClickMeasure' and method 'onOperationClicked'");
    target.mLlClickMeasure = finder.castView(view, R.id.ll_click_measure, "field 'mLlClickMeasure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_select_all, "field 'mLlClickSelectAll' and method 'onOperationClicked'");
    target.mLlClickSelectAll = finder.castView(view, R.id.ll_click_select_all, "field 'mLlClickSelectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_delete, "field 'mLlClickDelete' and method 'onOperationClicked'");
    target.mLlClickDelete = finder.castView(view, R.id.ll_click_delete, "field 'mLlClickDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind remain on the views themselves.
    target.mTitleBar = null;
    target.mRvList = null;
    target.mRefreshLayout = null;
    target.mLlClickRecord = null;
    target.mLlClickMeasure = null;
    target.mLlClickSelectAll = null;
    target.mLlClickDelete = null;
  }
}
