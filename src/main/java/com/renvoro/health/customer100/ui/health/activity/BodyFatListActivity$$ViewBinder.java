/*
 * Connects BodyFatListActivity's fields to the views in its inflated layout and removes those
 * links again. bind looks up each id in the source, casts the view to the field's type and stores
 * it on the target. The four bottom action rows also get debounced click listeners, and each of
 * them calls the same onOperationClicked method. unbind sets every field back to null.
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

public class BodyFatListActivity$$ViewBinder<T extends BodyFatListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field so
    // that failure points at the right binding.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.<SimpleTitleBar>castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
    target.mRvList = finder.<RecyclerView>castView(view, R.id.rv_list, "field 'mRvList'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.<SmartRefreshLayout>castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    // The description also names onOperationClicked because this view gets a click listener as
    // well as a field.
    view = finder.findRequiredView(source, R.id.ll_click_record, "field 'mLlClickRecord' and method 'onOperationClicked'");
    target.mLlClickRecord = finder.<LinearLayout>castView(view, R.id.ll_click_record, "field 'mLlClickRecord'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot, for example, open
    // the record screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_measure, "field 'mLlClickMeasure' and method 'onOperationClicked'");
    target.mLlClickMeasure = finder.<LinearLayout>castView(view, R.id.ll_click_measure, "field 'mLlClickMeasure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_select_all, "field 'mLlClickSelectAll' and method 'onOperationClicked'");
    target.mLlClickSelectAll = finder.<LinearLayout>castView(view, R.id.ll_click_select_all, "field 'mLlClickSelectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_delete, "field 'mLlClickDelete' and method 'onOperationClicked'");
    target.mLlClickDelete = finder.<LinearLayout>castView(view, R.id.ll_click_delete, "field 'mLlClickDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mRvList = null;
    target.mRefreshLayout = null;
    target.mLlClickRecord = null;
    target.mLlClickMeasure = null;
    target.mLlClickSelectAll = null;
    target.mLlClickDelete = null;
  }
}
