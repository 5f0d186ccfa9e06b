/*
 * Binds HeartRateListActivity's seven view fields to views in the layout and sends clicks on the
 * four bottom operation rows to onOperationClicked. bind looks up each id through the Finder,
 * casts the view to the field's type, and gives each LinearLayout row a DebouncingOnClickListener.
 * The quoted description is what the Finder reports if a required view is absent or of the wrong
 * type. unbind clears the same seven fields but leaves the click listeners on the views.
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

public class HeartRateListActivity$$ViewBinder<T extends HeartRateListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (SimpleTitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
    target.mRvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'mRvList'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_click_record, "field 'mLlClickRecord' and method 'onOperationClicked'");
    target.mLlClickRecord = (LinearLayout) finder.castView(view, R.id.ll_click_record, "field 'mLlClickRecord'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on a row reaches onOperationClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked row is passed on unchanged so onOperationClicked can tell the four rows
        // apart by id.
        target.onOperationClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_click_measure, "field 'mLlClickMeasure' and method 'onOperationClicked'");
    target.mLlClickMeasure = (LinearLayout) finder.castView(view, R.id.ll_click_measure, "field 'mLlClickMeasure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_click_select_all, "field 'mLlClickSelectAll' and method 'onOperationClicked'");
    target.mLlClickSelectAll = (LinearLayout) finder.castView(view, R.id.ll_click_select_all, "field 'mLlClickSelectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_click_delete, "field 'mLlClickDelete' and method 'onOperationClicked'");
    target.mLlClickDelete = (LinearLayout) finder.castView(view, R.id.ll_click_delete, "field 'mLlClickDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so any later use of them in the activity would throw.
    target.mTitleBar = null;
    target.mRvList = null;
    target.mRefreshLayout = null;
    target.mLlClickRecord = null;
    target.mLlClickMeasure = null;
    target.mLlClickSelectAll = null;
    target.mLlClickDelete = null;
  }
}
